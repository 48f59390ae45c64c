package com.welnomex.pmi;

import com.welnomex.command.SMFIntf;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class encapsulating SRCollection: a named collection of SRData and of
 * sub-collections, as read from the SMF records of a command agent.
 */
public class SRCollection implements Serializable {
    /**
     * A fixed serial id keeps serialized collections readable after this class is recompiled.
     */
    static final long serialVersionUID = 0L;
    /** SRCollection name */
    private String _name;
    /** List of SRData */
    private ArrayList _dataList = new ArrayList();
    /** List of SRCollection */
    private ArrayList _collectionList = new ArrayList();

    /**
     * Constructor for the SRCollection given a section of SMF records; its
     * values stay numeric and its sub-sections become sub-collections.
     * @param smfInfo SMF records section
     */
    public SRCollection(SMFIntf smfInfo) {
        _name = smfInfo.getName();
        String[] names = smfInfo.getDataNames();
        double[] values = smfInfo.getDataValues();
        // Names and values pair by index. Extra values are ignored, and too few values throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            _dataList.add(new SRData(names[i], values[i]));
        }
        SMFIntf[] subRecords = smfInfo.getSubRecords();
        // Recurses into every sub-section, so modules nested at any depth are kept. A null
        // sub-record array would throw NullPointerException.
        for (int i = 0; i < subRecords.length; i++) {
            _collectionList.add(new SRCollection(subRecords[i]));
        }
    }

    /**
     * Getter for the SRCollection name
     * @return name
     */
    public String getName() {
        return _name;
    }

    /**
     * Getter for the SRData list
     * @return list of SRData
     */
    public ArrayList getDataList() {
        // The live list, not a copy, so changes made by the caller show in this collection.
        return _dataList;
    }

    /**
     * Getter for the sub-collection list
     * @return list of SRCollection
     */
    public ArrayList getCollectionList() {
        return _collectionList;
    }
}

/*
 * Fills one PmiStatRecord from a tree of SRCollection nodes by matching collection and data names
 * as exact strings. translateCollection is the entry point: it sends the three recognised module
 * names to their own translators and recurses into the children of any other collection. Each
 * translator walks its collection's data list and hands each matching value to a setter on the
 * shared record. Names that match nothing are ignored.
 */
package com.welnomex.pmi;

import com.welnomex.model.PmiStatRecord;

import java.util.ArrayList;

public class PmiHelper implements PmiConstants
{

	public PmiHelper()
	{

	}

	public static void translateCollection(SRCollection collection,
		       			        PmiStatRecord statRecord)
	{
		// A recognised module is read only from its own data list, so its sub-collections are
		// never visited.
		if (collection.getName().equals("jvmRuntimeModule")) {
			translateJvmRuntime(collection, statRecord);
		} else if (collection.getName().equals("connectionPoolModule")) {
			translateConnectionPool(collection, statRecord);
		} else if (collection.getName().equals("j2cModule")) {
			translateJ2C(collection, statRecord);
		} else {
			// Unknown module: descend into its sub-collections
			ArrayList collectionList = collection.getCollectionList();

			// A null or empty child list ends this branch, so an unrecognised leaf adds nothing to
			// the record.
			if (collectionList != null && collectionList.size() > 0) {
				for (int i = 0; i < collectionList.size(); i++) {
					SRCollection col = (SRCollection) collectionList.get(i);
					// Every recursive call writes into the same statRecord, so when two
					// collections set the same field, the one visited last in list order wins.
					translateCollection(col, statRecord);
				}
			}
		}

	}

	public static void translateJvmRuntime(SRCollection collection,
		       			        PmiStatRecord statRecord)
	{
		ArrayList dataList = collection.getDataList();

		// A collection with no data list leaves the record unchanged.
		if (dataList == null) return;

		for (int i = 0; i < dataList.size(); i++) {
			SRData data = (SRData) dataList.get(i);
			if (data.getName().equals("jvmRuntimeModule.freeMemory")) {
				// Both memory values are passed on without the int cast used in the other
				// translators.
				statRecord.setJvmFreeMemory(data.getValue());
			}
			else if (data.getName().equals("jvmRuntimeModule.usedMemory")) {
				statRecord.setJvmMemoryUsed(data.getValue());
			}
		}
	}


	public static void translateConnectionPool(SRCollection collection,
		       			        PmiStatRecord statRecord)
	{
		ArrayList dataList = collection.getDataList();

		if (dataList == null) return;

		for (int i = 0; i < dataList.size(); i++) {
			SRData data = (SRData) dataList.get(i);
			if (data.getName().equals("connectionPoolModule.poolSize")) {
				// Each value is narrowed to int by the cast before it is stored.
				statRecord.setPoolSize((int) data.getValue());
			}
			else if (data.getName().equals("connectionPoolModule.concurrentWaiters")) {
				statRecord.setConcurrentWaiters((int) data.getValue());
			}
			else if (data.getName().equals("connectionPoolModule.avgWaitTime")) {
				statRecord.setAverageWaitTime((int) data.getValue());
			}
			else if (data.getName().equals("connectionPoolModule.faults")) {
				statRecord.setFaults((int) data.getValue());
			}
			else if (data.getName().equals("connectionPoolModule.percentUsed")) {
				statRecord.setPercentPoolUsage((int) data.getValue());
			}
		}
	}

	public static void translateJ2C(SRCollection collection,
		       			        PmiStatRecord statRecord)
	{
		ArrayList dataList = collection.getDataList();

		if (dataList == null) return;

		for (int i = 0; i < dataList.size(); i++) {
			SRData data = (SRData) dataList.get(i);
			// If a name appears twice in the list, the later entry overwrites the earlier one.
			if (data.getName().equals("j2cModule.numManagedConnections")) {
				statRecord.setPhysicalConnections((int) data.getValue());
			}
			else if (data.getName().equals("j2cModule.numConnections")) {
				statRecord.setConnectionHandles((int) data.getValue());
			}
		}

	}


}

/*
 * Holds a reporter header plus named values and renders the values as one tab-separated line,
 * optionally preceded by a line of their names.
 */
package com.alibaba.b2b.qa.monitor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One monitoring record: its header and named values, as tab separated lines
 */
public class TransferData {

	private TransferHeader transferHeader;
	/**
	 * Insertion order is kept, so the title line and the value line list their columns in the same
	 * order.
	 */
	private Map<String, String> items = new LinkedHashMap<>();

	public TransferHeader getTransferHeader() {
		return transferHeader;
	}

	public void setTransferHeader(TransferHeader transferHeader) {
		this.transferHeader = transferHeader;
	}

	public Map<String, String> getItems() {
		return items;
	}

	public String getRecord(boolean withTitle) {
		StringBuffer record = new StringBuffer();
		if(withTitle) record.append(String.join("\t", items.keySet())).append("\n");
		record.append(String.join("\t", items.values())).append("\n");
		return record.toString();
	}

}

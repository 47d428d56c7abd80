package com.velvora.studio.model.dw;

import com.velvora.studio.model.ConfigNode;

/**
 * One validation of a DW column; its values are kept as properties. doNo and colName are fixed
 * here and not written: on reload they come from the owning Library.
 */
public class ColValidate extends ConfigNode {

	private String doNo, colName;

	public ColValidate(String doNo, String colName) {
		this.doNo = doNo;
		this.colName = colName;
		// Must stay "colvalidate": Library reads back only colvalidates children with this tag.
		nodeName = "colvalidate";
		getProperties().setCollectionXMLTag("extendProperties");
		getProperties().setPropertyXMLTag("property");
	}

	public String getDoNo() {
		return doNo;
	}

	public String getColName() {
		return colName;
	}
}

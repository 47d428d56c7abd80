package com.velvora.studio.model.codelibrary;

import com.velvora.studio.model.ConfigNode;

/**
 * One code value of a code catalog; its values are kept as properties. codeNo is fixed here and
 * not written: on reload it comes from the catalog.
 */
public class CodeLibrary extends ConfigNode {

	private String codeNo;

	public CodeLibrary(String codeNo) {
		this.codeNo = codeNo;
		// Must stay "library": CodeCatalog reads back only librarys children with this tag.
		nodeName = "library";
		getProperties().setCollectionXMLTag("extendProperties");
		getProperties().setPropertyXMLTag("property");
	}

	public String getCodeNo() {
		return codeNo;
	}
}

package com.velvora.studio.model.dw;

import com.velvora.studio.model.ConfigNode;

/**
 * One validation type; its values are kept as properties.
 */
public class CommonValidateCatalog extends ConfigNode {

	public CommonValidateCatalog() {
		// Must stay "commonValidateCatalog": CommonValidateConfig reads back only catalogs
		// children with this tag.
		nodeName = "commonValidateCatalog";
		getProperties().setCollectionXMLTag("extendProperties");
		getProperties().setPropertyXMLTag("property");
	}
}

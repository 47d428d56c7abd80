package com.velvora.studio.model.skin;

import com.velvora.studio.model.ConfigNode;

/**
 * One skin entry; its values are kept as properties.
 */
public class Skin extends ConfigNode {

	public Skin() {
		// Must stay "skin": SkinConfig reads back only root children with this tag.
		nodeName = "skin";
		getProperties().setCollectionXMLTag("extendProperties");
		getProperties().setPropertyXMLTag("property");
	}
}

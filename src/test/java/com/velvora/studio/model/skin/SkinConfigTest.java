/*
 * Checks that SkinConfig reads the root Version attribute and each skin's id and label properties.
 * A changed label is written by save and read back by a new instance, with the version, the skin
 * count and the skin order all intact.
 */
package com.velvora.studio.model.skin;

import com.velvora.studio.model.TestFiles;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SkinConfigTest {

	@Test
	void skinsRoundTrip(@TempDir Path dir) throws Exception {
		String path = TestFiles.write(dir.resolve("skin.xml"),
				"<SkinConfig Version=\"1.1\">\n"
				+ "  <skin><extendProperties><property name=\"id\" value=\"blue\"/><property name=\"label\" value=\"蓝色\"/></extendProperties></skin>\n"
				+ "  <skin><extendProperties><property name=\"id\" value=\"red\"/><property name=\"label\" value=\"红色\"/></extendProperties></skin>\n"
				+ "</SkinConfig>");
		SkinConfig config = new SkinConfig(path);
		config.open();
		assertEquals("1.1", config.getVersion());
		assertEquals(2, config.getSkins().size());
		assertEquals("蓝色", config.getSkins().get(0).getProperties().getProperty("label"));

		// Only the second skin is edited; re-adding "label" is expected to replace 红色 with 深红.
		config.getSkins().get(1).getProperties().addProperty("label", "深红");
		config.save();

		SkinConfig again = new SkinConfig(path);
		again.open();
		assertEquals("1.1", again.getVersion());
		assertEquals(2, again.getSkins().size());
		// Ids are checked by index, so the two skins must come back in file order.
		assertEquals("blue", again.getSkins().get(0).getProperties().getProperty("id"));
		assertEquals("red", again.getSkins().get(1).getProperties().getProperty("id"));
		assertEquals("深红", again.getSkins().get(1).getProperties().getProperty("label"));
	}
}

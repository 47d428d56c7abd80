/*
 * Checks that Als7Config reads the Domain attributes into the configuration version and name, and
 * its child elements into the prop map. Edits to the name and to the map must survive save and
 * reopen, while the untouched version is written back unchanged.
 */
package com.velvora.studio.model.als7;

import com.velvora.studio.model.TestFiles;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class Als7ConfigTest {

	@Test
	void domainSettingsRoundTrip(@TempDir Path dir) throws Exception {
		String path = TestFiles.write(dir.resolve("als7.xml"),
				"<Domain ConfigurationVersion=\"2.0.0.0\" Name=\"bank\">\n"
				+ "  <DataSource>als</DataSource>\n  <Title>信贷系统</Title>\n</Domain>");
		Als7Config config = new Als7Config(path);
		config.open();
		assertEquals("2.0.0.0", config.getConfigurationVersion());
		assertEquals("bank", config.getName());
		assertEquals(Map.of("DataSource", "als", "Title", "信贷系统"), config.getProp());

		config.setName("总行");
		// Removing DataSource from the map must also drop its element from the saved file, since
		// the reopened map holds only Title and Port.
		config.getProp().remove("DataSource");
		config.getProp().setProperty("Port", "8080");
		config.save();

		Als7Config again = new Als7Config(path);
		again.open();
		assertEquals("2.0.0.0", again.getConfigurationVersion());
		assertEquals("总行", again.getName());
		assertEquals(Map.of("Title", "信贷系统", "Port", "8080"), again.getProp());
	}
}

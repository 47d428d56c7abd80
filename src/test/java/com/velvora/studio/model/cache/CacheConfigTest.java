/*
 * Checks that CacheConfig reads dbname and Version from the root attributes and builds one Cache
 * per cache child, in document order. Removing and editing caches must show after save and reopen.
 * A final check confirms that NodeHelp.setAttribute replaces an attribute the node already
 * carries.
 */
package com.velvora.studio.model.cache;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.NodeHelp;
import com.velvora.studio.model.TestFiles;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CacheConfigTest {

	@Test
	void cachesRoundTrip(@TempDir Path dir) throws Exception {
		String path = TestFiles.write(dir.resolve("cache.xml"),
				"<CacheConfig dbname=\"als\" Version=\"1.2\">\n"
				+ "  <cache name=\"代码缓存\" loadClass=\"com.example.CodeCache\"/>\n"
				+ "  <cache name=\"OrgCache\" loadClass=\"com.example.OrgCache\"/>\n</CacheConfig>");
		CacheConfig config = new CacheConfig(path);
		config.open();
		assertEquals("als", config.getDbname());
		assertEquals("1.2", config.getVersion());
		assertEquals(2, config.getCaches().size());
		assertEquals("代码缓存", config.getCaches().get(0).getName());
		assertEquals("com.example.OrgCache", config.getCaches().get(1).getLoadClass());

		config.setVersion("1.3");
		// Index 1 is OrgCache, so one cache is left; dbname was not touched and must still be
		// written back.
		config.getCaches().remove(1);
		config.getCaches().get(0).setLoadClass("com.example.NewCodeCache");
		config.save();

		CacheConfig again = new CacheConfig(path);
		again.open();
		assertEquals("als", again.getDbname());
		assertEquals("1.3", again.getVersion());
		assertEquals(1, again.getCaches().size());
		assertEquals("代码缓存", again.getCaches().get(0).getName());
		assertEquals("com.example.NewCodeCache", again.getCaches().get(0).getLoadClass());

		// Setting an attribute the node already has replaces its value.
		Node node = again.getCaches().get(0).convertToNode();
		// The node comes from convertToNode() of the reread cache, so it already carries
		// name="代码缓存" before this call.
		NodeHelp.setAttribute("name", "OrgCache", node);
		assertEquals("OrgCache", node.getAttributes().getAttribute("name").getString());
	}
}

/*
 * Tests the shared open and save behaviour through CacheConfig and AreConfig. Opening a path with
 * no file keeps the model as it was set, while a malformed file makes open() throw an AREException
 * that names the path. Text reads back unchanged in both the default GB18030 store encoding and
 * UTF-8. The database store keeps configurations keyed by store path, with no file written.
 */
package com.velvora.studio.model;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.studio.model.are.AreConfig;
import com.velvora.studio.model.are.AreService;
import com.velvora.studio.model.cache.Cache;
import com.velvora.studio.model.cache.CacheConfig;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class BaseConfigTest {

	@TempDir
	Path dir;

	@Test
	void missingStorePathLeavesModelUntouched() throws Exception {
		// No file exists at none.xml, so open() must return without error and keep the dbname and
		// the one cache already set.
		CacheConfig config = new CacheConfig(dir.resolve("none.xml").toString());
		config.setDbname("core");
		config.getCaches().add(new Cache());
		config.open();
		assertEquals("core", config.getDbname());
		assertEquals(1, config.getCaches().size());
	}

	@Test
	void malformedFileThrowsNamingThePath() throws Exception {
		// The cache element is never closed, so the document is not well formed.
		String path = TestFiles.write(dir.resolve("bad.xml"), "<CacheConfig dbname=\"als\"><cache></CacheConfig>");
		AREException e = assertThrows(AREException.class, () -> new CacheConfig(path).open());
		assertTrue(e.getMessage().contains(path), e.getMessage());
	}

	@Test
	void chineseTextRoundTripsInTheStoreEncoding() throws Exception {
		String path = dir.resolve("cache.xml").toString();
		CacheConfig config = new CacheConfig(path);
		config.setDbname("信贷库");
		config.save();
		byte[] saved = Files.readAllBytes(Path.of(path));
		assertTrue(TestFiles.read(path).startsWith("<?xml version=\"1.0\" encoding=\"GB18030\""));
		// Decoding both sides as ISO-8859-1 maps each byte to one char, so this checks that the
		// raw GB18030 bytes of the name are present in the file.
		assertTrue(new String(saved, StandardCharsets.ISO_8859_1).contains(new String("信贷库".getBytes(TestFiles.GB18030), StandardCharsets.ISO_8859_1)));
		CacheConfig again = new CacheConfig(path);
		again.open();
		assertEquals("信贷库", again.getDbname());

		// After switching to UTF-8, both the declaration and the bytes change, and a fresh
		// CacheConfig still reads the name, so reading follows the declared encoding.
		config.setStoreEncoding("UTF-8");
		config.save();
		String utf8 = Files.readString(Path.of(path), StandardCharsets.UTF_8);
		assertTrue(utf8.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"") && utf8.contains("信贷库"), utf8);
		again = new CacheConfig(path);
		again.open();
		assertEquals("信贷库", again.getDbname());
	}

	@Test
	void databaseStoreSavesAndOpensByStorePath() throws Exception {
		// The JDBC URL is a JVM-wide system property, so the previous value is kept and restored
		// in the finally block for other tests.
		String previous = System.setProperty(Configuration.JDBC_URL_PROPERTY, "jdbc:h2:" + dir.resolve("store").toAbsolutePath());
		try {
			AreConfig config = new AreConfig(BaseConfig.STORE_TYPE_DATABASE, "conf/are.xml");
			AreService service = new AreService("LOG");
			service.setDescribe("日志服务");
			service.getProperties().addProperty("level", "debug");
			config.getAreServices().add(service);
			config.save();
			config.getSystemProperties().addProperty("APP_HOME", "/opt/are");
			// Saving a second time under the same store path must replace the stored content: the
			// reopened config holds both the new system property and exactly one service.
			config.save();

			AreConfig again = new AreConfig(BaseConfig.STORE_TYPE_DATABASE, "conf/are.xml");
			again.open();
			assertEquals("/opt/are", again.getSystemProperties().getProperty("APP_HOME"));
			assertEquals(1, again.getAreServices().size());
			AreService read = (AreService) again.getAreServices().get(0);
			assertEquals("日志服务", read.getDescribe());
			assertEquals("debug", read.getProperties().getProperty("level"));
			// The store path serves only as a key here; no file appears at that relative path.
			assertFalse(Files.exists(Path.of("conf/are.xml")));

			// A store path never saved to the database makes open() throw with the path in its
			// message, unlike a missing file, which is ignored.
			AREException e = assertThrows(AREException.class, () -> new AreConfig(BaseConfig.STORE_TYPE_DATABASE, "conf/other.xml").open());
			assertTrue(e.getMessage().contains("conf/other.xml"));
		} finally {
			if (previous == null) System.clearProperty(Configuration.JDBC_URL_PROPERTY);
			else System.setProperty(Configuration.JDBC_URL_PROPERTY, previous);
		}
	}
}

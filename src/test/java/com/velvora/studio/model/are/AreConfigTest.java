/*
 * Round-trips two formats: AreConfig with system properties and services, and JdbcConfig with JDBC
 * resources. Each test writes hand-made GB18030 XML, opens it, checks the parsed values, edits
 * them, saves, and compares against a fresh object opened on the same file.
 */
package com.velvora.studio.model.are;

import com.velvora.studio.model.TestFiles;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class AreConfigTest {

	@TempDir
	Path dir;

	@Test
	void servicesAndSystemPropertiesRoundTrip() throws Exception {
		// The ConfigFile value holds a {$ARE.APP_HOME} placeholder, which the assertions expect to
		// be kept literally after both open and save, not expanded from APP_HOME.
		String path = TestFiles.write(dir.resolve("are.xml"),
				"<ARE>\n"
				+ "  <SystemProperties><Property name=\"APP_HOME\" value=\"/opt/are\"/></SystemProperties>\n"
				+ "  <AREServices>\n"
				+ "    <Service id=\"DBCONFIG\" enabled=\"true\" initOnStart=\"1\">\n"
				+ "      <ServiceClass>com.example.DbService</ServiceClass>\n"
				+ "      <Provider>Velvora</Provider><Version>2.0</Version><Describe>数据库服务</Describe>\n"
				+ "      <Properties><Property name=\"ConfigFile\" value=\"{$ARE.APP_HOME}/etc/db.xml\"/></Properties>\n"
				+ "    </Service>\n"
				+ "  </AREServices>\n</ARE>");
		AreConfig config = new AreConfig(path);
		config.open();
		assertEquals(1, config.getSystemProperties().size());
		assertEquals("/opt/are", config.getSystemProperties().getProperty("APP_HOME"));
		AreService db = (AreService) config.getAreServices().get(0);
		assertEquals("DBCONFIG", db.getId());
		// The flags are read from the string attributes enabled="true" and initOnStart="1"; both
		// must come out true.
		assertTrue(db.isEnabled() && db.isInitOnStart());
		assertEquals("com.example.DbService", db.getServiceClass());
		assertEquals("数据库服务", db.getDescribe());
		assertEquals("{$ARE.APP_HOME}/etc/db.xml", db.getProperties().getProperty("ConfigFile"));

		config.getSystemProperties().addProperty("LOG_LEVEL", "info");
		AreService log = new AreService("LOG");
		// Only enabled is set on the new service; initOnStart is never set and is expected to read
		// back false.
		log.setEnabled(false);
		log.setServiceClass("com.example.LogService");
		log.getProperties().addProperty("level", "debug");
		config.getAreServices().add(log);
		config.save();

		AreConfig again = new AreConfig(path);
		again.open();
		assertEquals("info", again.getSystemProperties().getProperty("LOG_LEVEL"));
		// The parsed service stays first and the added one second, so saving keeps list order.
		assertEquals(2, again.getAreServices().size());
		assertEquals("{$ARE.APP_HOME}/etc/db.xml", ((AreService) again.getAreServices().get(0)).getProperties().getProperty("ConfigFile"));
		AreService logAgain = (AreService) again.getAreServices().get(1);
		assertEquals("LOG", logAgain.getId());
		assertFalse(logAgain.isEnabled() || logAgain.isInitOnStart());
		assertEquals("com.example.LogService", logAgain.getServiceClass());
		assertEquals("debug", logAgain.getProperties().getProperty("level"));
		// Exactly one property is written for the new service, so nothing is added to the
		// properties that were set.
		assertEquals(1, logAgain.getProperties().size());
	}

	@Test
	void jdbcResourcesRoundTripAndEncryptHidesTheSecrets() throws Exception {
		String path = TestFiles.write(dir.resolve("jdbc.xml"),
				"<databaseConfig>\n  <resources>\n"
				+ "    <resource type=\"jdbc\" name=\"als\" jndiName=\"java:/comp/env/als\" encrypt=\"false\">\n"
				+ "      <driver>org.h2.Driver</driver><url>jdbc:h2:mem:als</url><user>sa</user><password>秘密pw</password>\n"
				+ "      <logWriter>sysout</logWriter><maxActive>20</maxActive><maxWait>3000</maxWait><maxIdle>5</maxIdle>\n"
				+ "    </resource>\n  </resources>\n</databaseConfig>");
		JdbcConfig config = new JdbcConfig(path);
		config.open();
		JdbcResource als = (JdbcResource) config.getJdbcResources().get(0);
		assertEquals("als", als.getName());
		assertEquals("java:/comp/env/als", als.getJndiName());
		assertFalse(als.isEncrypt());
		assertEquals("秘密pw", als.getPassword());
		assertEquals(20, als.getMaxActive());
		assertEquals(3000, als.getMaxWait());
		assertEquals(5, als.getMaxIdle());

		// Turning encryption on must hide the password, the changed user, the URL and the driver
		// in the saved text, yet the reopened resource returns each original value.
		als.setEncrypt(true);
		als.setUser("admin");
		config.save();
		String saved = TestFiles.read(path);
		for (String secret : new String[] {"秘密pw", "admin", "jdbc:h2:mem:als", "org.h2.Driver"}) {
			assertFalse(saved.contains(secret), secret);
		}

		JdbcConfig again = new JdbcConfig(path);
		again.open();
		JdbcResource read = (JdbcResource) again.getJdbcResources().get(0);
		assertTrue(read.isEncrypt());
		assertEquals("org.h2.Driver", read.getDriver());
		assertEquals("jdbc:h2:mem:als", read.getUrl());
		assertEquals("admin", read.getUser());
		assertEquals("秘密pw", read.getPassword());
		// logWriter and maxActive are not among the hidden values, and they must also survive the
		// encrypted save.
		assertEquals("sysout", read.getLogWriter());
		assertEquals(20, read.getMaxActive());
	}
}

/*
 * Checks that OtiConfig reads connections, with their host and port properties, and transactions
 * from an XML file. It also checks that edits made through its lists are written back by save, so
 * that a new OtiConfig opened on the same path sees them. Each instance is built on the path and
 * opened before its lists are read.
 */
package com.velvora.studio.model.oti;

import com.velvora.studio.model.TestFiles;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OtiConfigTest {

	@Test
	void connectionsAndTransactionsRoundTrip(@TempDir Path dir) throws Exception {
		String path = TestFiles.write(dir.resolve("oti.xml"),
				"<otiConfig>\n  <connections>\n"
				+ "    <connection name=\"core\" className=\"com.example.TcpConnection\">\n"
				+ "      <extendProperties><property name=\"host\" value=\"localhost\"/><property name=\"port\" value=\"9000\"/></extendProperties>\n"
				+ "    </connection>\n  </connections>\n  <transactions>\n"
				+ "    <transaction code=\"1001\" name=\"余额查询\" requestBodyObject=\"jbo.Req\" requestMaxSize=\"4096\" responseBodyObject=\"jbo.Resp\"/>\n"
				+ "  </transactions>\n</otiConfig>");
		OtiConfig config = new OtiConfig(path);
		config.open();
		Connection core = config.getConnections().get(0);
		assertEquals("core", core.getName());
		assertEquals("com.example.TcpConnection", core.getClassName());
		assertEquals("9000", core.getProperties().getProperty("port"));
		Transaction query = config.getTransactions().get(0);
		assertEquals("余额查询", query.getName());
		assertEquals("4096", query.getRequestMaxSize());
		// The transaction has no requestHeaderObject attribute, and the test expects an empty
		// string rather than null for it.
		assertEquals("", query.getRequestHeaderObject());

		// Adding "port" again is expected to replace 9000 rather than add a second entry; the
		// reload checks for 9100.
		core.getProperties().addProperty("port", "9100");
		Transaction pay = new Transaction();
		pay.setCode("2001");
		pay.setResponseTailObject("jbo.Tail");
		// The new transaction sets only code and responseTailObject and is appended, so after the
		// reload it is expected at index 1.
		config.getTransactions().add(pay);
		config.save();

		OtiConfig again = new OtiConfig(path);
		again.open();
		// Saving must not duplicate the connection, and host must come back unchanged beside the
		// edited port.
		assertEquals(1, again.getConnections().size());
		assertEquals("localhost", again.getConnections().get(0).getProperties().getProperty("host"));
		assertEquals("9100", again.getConnections().get(0).getProperties().getProperty("port"));
		assertEquals(2, again.getTransactions().size());
		assertEquals("jbo.Resp", again.getTransactions().get(0).getResponseBodyObject());
		assertEquals("2001", again.getTransactions().get(1).getCode());
		assertEquals("jbo.Tail", again.getTransactions().get(1).getResponseTailObject());
	}
}

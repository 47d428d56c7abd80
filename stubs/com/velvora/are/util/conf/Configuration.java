/*
 * Stand-in for the ARE runtime (stubs/): a small working replacement written for this project,
 * with only the members the model layer calls. The database store is embedded H2 by default.
 */
package com.velvora.are.util.conf;

import com.velvora.are.AREException;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * An XML document held as a tree of Nodes, read from and written to a file or the database. The
 * database keeps each document, in its store encoding, in one table keyed by the store path.
 */
public class Configuration {

	/** The system property naming the JDBC URL of the database store. */
	public static final String JDBC_URL_PROPERTY = "are.config.jdbc.url";
	private static final String DEFAULT_JDBC_URL = "jdbc:h2:./are-config";

	private Node rootNode;

	public Node getRootNode() {
		return rootNode;
	}

	public void setRootNode(Node rootNode) {
		this.rootNode = rootNode;
	}

	public void loadFromFile(String path) throws AREException {
		try (InputStream in = new FileInputStream(path)) {
			rootNode = parse(in, path);
		} catch (IOException e) {
			throw new AREException("Cannot read " + path + ": " + e.getMessage(), e);
		}
	}

	public void saveToFile(String path, String encoding) throws AREException {
		try {
			Files.write(Paths.get(path), toXml(encoding));
		} catch (IOException e) {
			throw new AREException("Cannot write " + path + ": " + e.getMessage(), e);
		}
	}

	public void loadFromDatabase(String path) throws AREException {
		try (Connection c = connect();
				PreparedStatement select = c.prepareStatement("SELECT CONTENT FROM ARE_CONFIGURATION WHERE STORE_PATH = ?")) {
			select.setString(1, path);
			try (ResultSet rs = select.executeQuery()) {
				if (!rs.next()) throw new AREException("No configuration is stored in the database under " + path);
				rootNode = parse(new ByteArrayInputStream(rs.getBytes(1)), path);
			}
		} catch (SQLException e) {
			throw new AREException("Cannot load " + path + " from the database: " + e.getMessage(), e);
		}
	}

	/**
	 * Replaces the entry of the path, or adds it.
	 */
	public void saveToDatabase(String path, String encoding) throws AREException {
		byte[] xml = toXml(encoding);
		try (Connection c = connect()) {
			for (String sql : new String[] {"UPDATE ARE_CONFIGURATION SET CONTENT = ? WHERE STORE_PATH = ?",
					"INSERT INTO ARE_CONFIGURATION (CONTENT, STORE_PATH) VALUES (?, ?)"}) {
				try (PreparedStatement statement = c.prepareStatement(sql)) {
					statement.setBytes(1, xml);
					statement.setString(2, path);
					if (statement.executeUpdate() > 0) break;
				}
			}
		} catch (SQLException e) {
			throw new AREException("Cannot save " + path + " to the database: " + e.getMessage(), e);
		}
	}

	private static Connection connect() throws SQLException {
		Connection c = DriverManager.getConnection(System.getProperty(JDBC_URL_PROPERTY, DEFAULT_JDBC_URL));
		try (Statement s = c.createStatement()) {
			s.execute("CREATE TABLE IF NOT EXISTS ARE_CONFIGURATION (STORE_PATH VARCHAR(1000) PRIMARY KEY, CONTENT BLOB)");
		}
		return c;
	}

	private static Node parse(InputStream in, String path) throws AREException {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			return Node.fromElement(builder.parse(in).getDocumentElement());
		} catch (SAXException e) {
			throw new AREException("Not well-formed XML in " + path + ": " + e.getMessage(), e);
		} catch (Exception e) {
			throw new AREException("Cannot read " + path + ": " + e.getMessage(), e);
		}
	}

	/**
	 * The document in the given encoding, which its XML declaration names.
	 */
	private byte[] toXml(String encoding) throws AREException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			doc.setXmlStandalone(true);
			doc.appendChild(rootNode.toElement(doc));
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			transformer.transform(new DOMSource(doc), new StreamResult(out));
			return out.toByteArray();
		} catch (Exception e) {
			throw new AREException("Cannot write the configuration in " + encoding + ": " + e.getMessage(), e);
		}
	}
}

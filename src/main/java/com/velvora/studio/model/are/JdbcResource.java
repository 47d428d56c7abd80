/*
 * One JDBC resource definition: identity attributes (type, name, JNDI name, an encrypt flag) plus
 * driver, connection and pool settings held as child elements. convertToNode and initByNode map
 * these fields to and from a "resource" node. When encrypt is true, driver, url, user and password
 * pass through DESEncrypt on the way out and on the way back in, while the other children stay
 * plain text. Child elements missing from a node leave their fields at the defaults declared
 * below.
 */
package com.velvora.studio.model.are;

import com.velvora.are.lang.DataElement;
import com.velvora.are.security.DESEncrypt;
import com.velvora.are.util.conf.Attributes;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;

public class JdbcResource extends ConfigNode{

	/**
	 * Has no setter, so convertToNode always writes type="jdbc"; initByNode does not read it back.
	 */
	private String type = "jdbc";
	
	// <resource type="jdbc" name="sample_db" jndiName="java:/comp/env/aserp" encrypt="false">
	private String name = "sample_db";

	private String jndiName = "java:/comp/env/aserp";

	boolean encrypt = false;

	// <driver>oracle.jdbc.OracleDriver</driver>
	private String driver = "oracle.jdbc.OracleDriver";

	// <url>jdbc:oracle:thin:@127.0.0.1:1521:orcl</url>
	private String url = "jdbc://";

	// <user>...</user>
	private String user = null;

	// <password>...</password>
	private String password = null;

	private int loginTimeout = 0;

	// <logWriter>sysout</logWriter>
	private String logWriter = null;

	// <maxActive>10</maxActive>
	private int maxActive = 10;

	// <maxWait>5000</maxWait>
	private int maxWait = 5000;

	// <maxIdle>10</maxIdle>
	private int maxIdle = 10;

	public JdbcResource(String name) {
		super();
		this.name = name;
		// "resource" matches the child name JdbcConfig.initModel looks for, so changing it stops
		// saved entries from reloading.
		nodeName = "resource";
	}
	
	public boolean hasProperties() {
		return false;
	}
	
	/**
	 * name
	 */
	public String getName() {
		return name;
	}

	/**
	 * name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * jndiName
	 */
	public String getJndiName() {
		return jndiName;
	}

	/**
	 * jndiName
	 * @param jndiName
	 */
	public void setJndiName(String jndiName) {
		this.jndiName = jndiName;
	}

	/**
	 * encrypt
	 */
	public boolean isEncrypt() {
		return encrypt;
	}

	/**
	 * encrypt
	 * @param encrypt
	 */
	public void setEncrypt(boolean encrypt) {
		this.encrypt = encrypt;
	}

	/**
	 * driver
	 * @return
	 */
	public String getDriver() {
		return driver;
	}

	/**
	 * driver
	 * @param driver
	 */
	public void setDriver(String driver) {
		this.driver = driver;
	}

	/**
	 * url
	 * @return
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * url
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * user
	 * @return
	 */
	public String getUser() {
		return user;
	}

	/**
	 * user
	 * @param user
	 */
	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * password
	 * @return
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * password
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * loginTimeout
	 * @return
	 */
	public int getLoginTimeout() {
		return loginTimeout;
	}

	/**
	 * loginTimeout
	 * @param loginTimeout
	 */
	public void setLoginTimeout(int loginTimeout) {
		this.loginTimeout = loginTimeout;
	}

	/**
	 * logWriter
	 * @return
	 */
	public String getLogWriter() {
		return logWriter;
	}

	/**
	 * logWriter
	 * @param logWriter
	 */
	public void setLogWriter(String logWriter) {
		this.logWriter = logWriter;
	}

	/**
	 * maxActive
	 * @return
	 */
	public int getMaxActive() {
		return maxActive;
	}

	/**
	 * maxActive
	 * @param maxActive
	 */
	public void setMaxActive(int maxActive) {
		this.maxActive = maxActive;
	}

	/**
	 * maxWait
	 * @return
	 */
	public int getMaxWait() {
		return maxWait;
	}

	/**
	 * maxWait
	 * @param maxWait
	 */
	public void setMaxWait(int maxWait) {
		this.maxWait = maxWait;
	}

	/**
	 * maxIdle
	 * @return
	 */
	public int getMaxIdle() {
		return maxIdle;
	}

	/**
	 * maxIdle
	 * @param maxIdle
	 */
	public void setMaxIdle(int maxIdle) {
		this.maxIdle = maxIdle;
	}

	public String getType() {
		return type;
	}

	public void initByNode(Node node) {
		super.initByNode(node);
		Attributes attr = node.getAttributes();
		// name and jndiName are taken from attributes on every call, replacing the constructor
		// argument and the defaults, whereas the children below only overwrite fields when
		// present.
		this.setName(attr.getAttribute("name", null).getString());
		this.setJndiName(attr.getAttribute("jndiName", null).getString());
		// The flag has to be set before the children are read, since each of the next four lines
		// checks isEncrypt to decide whether to decrypt.
		this.setEncrypt(attr.getAttribute("encrypt", "false").getBoolean());

		Node cn = null;
		// With encrypt="false" the text is stored as is; with encrypt="true" it goes through
		// DESEncrypt.decrypt first, mirroring the DESEncrypt.encrypt step in convertToNode.
		if((cn = node.getChild("driver")) != null) this.setDriver(this.isEncrypt()?DESEncrypt.decrypt(cn.getValue()):cn.getValue());
		if((cn = node.getChild("url")) != null) this.setUrl(this.isEncrypt()?DESEncrypt.decrypt(cn.getValue()):cn.getValue());
		if((cn = node.getChild("user")) != null) this.setUser(this.isEncrypt()?DESEncrypt.decrypt(cn.getValue()):cn.getValue());
		if((cn = node.getChild("password")) != null) this.setPassword(this.isEncrypt()?DESEncrypt.decrypt(cn.getValue()):cn.getValue());
		// From logWriter on, values are never decrypted, even when encrypt is true.
		if((cn = node.getChild("logWriter")) != null) this.setLogWriter(cn.getValue());
		// Integer.parseInt throws NumberFormatException on text such as "" or "10 ", and nothing
		// here catches it, so a malformed pool size ends the whole load.
		if((cn = node.getChild("maxActive")) != null) this.setMaxActive(Integer.parseInt(cn.getValue()));
		if((cn = node.getChild("maxWait")) != null) this.setMaxWait(Integer.parseInt(cn.getValue()));
		if((cn = node.getChild("maxIdle")) != null) this.setMaxIdle(Integer.parseInt(cn.getValue()));
	}
	
	public Node convertToNode() {
		Node node = super.convertToNode();
		Attributes attr = node.getAttributes();
		attr.addAttribute("type", this.getType());
		attr.addAttribute("name", this.getName());
		// Only jndiName is optional here; type, name and encrypt are added on every save.
		if(this.getJndiName() != null) attr.addAttribute("jndiName", this.getJndiName());
		// The flag is saved so that initByNode knows whether to decrypt the four values that
		// follow.
		attr.addAttribute(DataElement.valueOf("encrypt", this.isEncrypt()));

		// Encryption is applied per value at save time only; the fields keep the unencrypted
		// values, so getPassword returns what setPassword was given while the node holds the
		// encrypted text.
		node.addChild(new Node("driver", this.isEncrypt()?DESEncrypt.encrypt(this.getDriver()):this.getDriver()));
		node.addChild(new Node("url", this.isEncrypt()?DESEncrypt.encrypt(this.getUrl()):this.getUrl()));
		node.addChild(new Node("user", this.isEncrypt()?DESEncrypt.encrypt(this.getUser()):this.getUser()));
		node.addChild(new Node("password", this.isEncrypt()?DESEncrypt.encrypt(this.getPassword()):this.getPassword()));
		node.addChild(new Node("logWriter", this.getLogWriter()));
		// Pool sizes are written as decimal text, so maxWait 5000 becomes "5000", which parseInt
		// in initByNode reads back.
		node.addChild(new Node("maxActive", String.valueOf(this.getMaxActive())));
		node.addChild(new Node("maxWait", String.valueOf(this.getMaxWait())));
		node.addChild(new Node("maxIdle", String.valueOf(this.getMaxIdle())));
		return node;
	}
}

/*
 * Keeps where a configuration model is stored and moves it between that store and a Configuration
 * tree. open loads the store and hands the tree to the subclass's initModel, and save asks the
 * subclass for toConfiguration and writes the result back. The store is either a file path or a
 * database key, chosen once in the constructor and fixed afterwards, since there are no setters
 * for type or path.
 */
package com.velvora.studio.model;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;

import java.io.File;

public abstract class BaseConfig implements ConfigModel{

	public static final byte STORE_TYPE_FILE = 0;
	public static final byte STORE_TYPE_DATABASE = 1;

	private byte storeType = STORE_TYPE_FILE;
	private String storePath = null;

	private String storeEncoding = "GB18030";

	/**
	 * Any storeType other than STORE_TYPE_DATABASE falls back to file storage, so passing 5
	 * behaves like passing 0.
	 */
	public BaseConfig(byte storeType, String storePath) throws AREException{
		if(storeType == STORE_TYPE_DATABASE)this.storeType = storeType;
		else this.storeType = STORE_TYPE_FILE;
		this.storePath = storePath;
	}

	public BaseConfig(String storePath) throws AREException{
		this(STORE_TYPE_FILE, storePath);
	}

	private Configuration loadConfiguration() throws AREException {
		Configuration conf = null;
		if(storeType == STORE_TYPE_DATABASE){
			conf = new Configuration();
			conf.loadFromDatabase(storePath);
		}
		else if(new File(storePath).exists()){
			conf = new Configuration();
			conf.loadFromFile(storePath);
		}

		return conf;
	}

	public void open() throws AREException{
		Configuration conf = loadConfiguration();
		if(conf != null)initModel(conf);
	}

	public void save() throws AREException{
		Configuration conf = this.toConfiguration();
		if(storeType == STORE_TYPE_DATABASE)conf.saveToDatabase(this.getStorePath(), this.getStoreEncoding());
		else conf.saveToFile(this.getStorePath(), this.getStoreEncoding());
	}

	public String getStoreEncoding() {
		return storeEncoding;
	}

	public void setStoreEncoding(String storeEncoding) {
		this.storeEncoding = storeEncoding;
	}

	public String getStorePath() {
		return storePath;
	}

	public byte getStoreType() {
		return storeType;
	}

}

/*
 * Holds the connection and transaction lists of one configuration and moves them between a
 * Configuration tree and model objects. initModel walks the root's connections and transactions
 * children and builds one Connection or Transaction per child. toConfiguration rebuilds an
 * otiConfig root with the same two children in that order. Both lists are created lazily by their
 * getters, so callers never get null.
 */
package com.velvora.studio.model.oti;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.BaseConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OtiConfig extends BaseConfig{
	private List<Connection> connections;
	private List<Transaction> transactions;

	public List<Connection> getConnections() {
		if(connections ==  null)
			connections = new ArrayList<Connection>();
		return connections;
	}
	
	public List<Transaction> getTransactions() {
		if(transactions ==  null)
			transactions = new ArrayList<Transaction>();
		return transactions;
	}
	
	public OtiConfig(String storePath) throws AREException {
		super(storePath);
	}

	/**
	 * Appends to the current lists without clearing them, so a second call on the same object adds
	 * every entry again.
	 */
	@Override
	public void initModel(Configuration conf) {
		//解析根节点
		Node root = conf.getRootNode();
		//加载ConnectionList
		List connectionList = getConnections();
		Node nConnections = root.getChild("connections");
		Node node = null;
		// Every child of connections is read as a Connection whatever its tag, while transactions
		// below keeps only children tagged transaction.
		Iterator it = nConnections.getChildren().iterator();
		while(it.hasNext()){
			node = (Node) it.next();
			Connection connection = new Connection();
			connection.initByNode(node);
			connectionList.add(connection);
		}
		//加载TransactionList
		List transactionList = getTransactions();
		Node nTransactions = root.getChild("transactions");
		Iterator it1 = nTransactions.getChildren("transaction").iterator();
		while(it1.hasNext()){
			node = (Node) it1.next();
			Transaction transaction = new Transaction();
			transaction.initByNode(node);
			transactionList.add(transaction);
		}
	}

	@Override
	public Configuration toConfiguration() {
		Configuration configuration = new Configuration();
		Node root = new Node("otiConfig");
		configuration.setRootNode(root);
		//写入ConnectionList
		Node connsNode = new Node("connections");
		root.addChild(connsNode);
		// Each entry becomes one child in list order, so the order initModel read is kept.
		List connList = getConnections();
		for(int i=0;i<connList.size();i++)
			connsNode.addChild(((Connection)connList.get(i)).convertToNode());
		//写入TransactionList
		Node transNode = new Node("transactions");
		root.addChild(transNode);
		List tranList = getTransactions();
		for(int i=0;i<tranList.size();i++)
			transNode.addChild(((Transaction)tranList.get(i)).convertToNode());
		return configuration;
	}

}

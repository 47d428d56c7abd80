/*
 * Contract for models that convert to and from a Configuration tree.
 */
package com.velvora.studio.model;

import com.velvora.are.util.conf.Configuration;

public interface ConfigModel {
	
	public Configuration toConfiguration();
	
	public void initModel(Configuration conf);
}

package com.velvora.studio.model;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes hand-made configuration files in GB18030, the default store encoding, and reads saved
 * ones back as text.
 */
public class TestFiles {

	public static final Charset GB18030 = Charset.forName("GB18030");

	public static String write(Path file, String xml) throws IOException {
		Files.createDirectories(file.getParent());
		Files.write(file, ("<?xml version=\"1.0\" encoding=\"GB18030\"?>\n" + xml).getBytes(GB18030));
		return file.toString();
	}

	public static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Path.of(path)), GB18030);
	}
}

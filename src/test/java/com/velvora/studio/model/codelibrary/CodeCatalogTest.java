/*
 * Checks that CodeCatalog reads the catalog's attributes and text children, and that it turns each
 * library child into a CodeLibrary. Each CodeLibrary takes its codeNo from the catalog and keeps
 * its values as properties. After renaming the catalog and changing one library value, save and
 * reopen must keep the library order, the untouched sortNo and the other library's values.
 */
package com.velvora.studio.model.codelibrary;

import com.velvora.studio.model.TestFiles;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CodeCatalogTest {

	@Test
	void codeCatalogAndItsValuesRoundTrip(@TempDir Path dir) throws Exception {
		String path = TestFiles.write(dir.resolve("YesNo.xml"),
				"<catalog codeNo=\"YesNo\" sortNo=\"10\" codeTypeOne=\"1\" codeTypeTwo=\"1\" codeName=\"是否\">\n"
				+ "  <codeDescribe>是否标志</codeDescribe><codeAttribute>flag</codeAttribute><remark></remark>\n"
				+ "  <librarys>\n"
				+ "    <library><extendProperties><property name=\"itemNo\" value=\"1\"/><property name=\"itemName\" value=\"是\"/></extendProperties></library>\n"
				+ "    <library><extendProperties><property name=\"itemNo\" value=\"2\"/><property name=\"itemName\" value=\"否\"/></extendProperties></library>\n"
				+ "  </librarys>\n</catalog>");
		CodeCatalog catalog = new CodeCatalog(path);
		catalog.open();
		assertEquals("是否", catalog.getCodeName());
		assertEquals("是否标志", catalog.getCodeDescribe());
		assertEquals("flag", catalog.getCodeAttribute());
		assertEquals(2, catalog.getLibrarys().size());
		CodeLibrary no = (CodeLibrary) catalog.getLibrarys().get(1);
		// The library element carries no codeNo of its own; "YesNo" comes from the catalog
		// attribute.
		assertEquals("YesNo", no.getCodeNo());
		assertEquals("否", no.getProperties().getProperty("itemName"));

		catalog.setCodeName("是/否");
		// Adding itemName under an existing name changes the value that getProperty returns after
		// reload, as checked at 530.
		no.getProperties().addProperty("itemName", "不是");
		catalog.save();

		CodeCatalog again = new CodeCatalog(path);
		again.open();
		assertEquals("是/否", again.getCodeName());
		// sortNo was never edited, so it reaches the new file only because save() writes back what
		// open() read.
		assertEquals("10", again.getSortNo());
		assertEquals(2, again.getLibrarys().size());
		CodeLibrary yes = (CodeLibrary) again.getLibrarys().get(0);
		assertEquals("是", yes.getProperties().getProperty("itemName"));
		assertEquals("1", yes.getProperties().getProperty("itemNo"));
		assertEquals("不是", ((CodeLibrary) again.getLibrarys().get(1)).getProperties().getProperty("itemName"));
	}
}

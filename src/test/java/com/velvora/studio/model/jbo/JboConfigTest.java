/*
 * Checks JboConfig's handling of managers with their properties, packages, classes, attributes
 * with type, length and scale, and each class's manager reference with its own properties. Edits
 * to the key and brief attribute lists, to an attribute's scale and to a manager's description
 * must survive save and reopen. getPackagesFromFolder is tested separately; it collects packages
 * from the XML files of a folder tree.
 */
package com.velvora.studio.model.jbo;

import com.velvora.studio.model.TestFiles;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class JboConfigTest {

	@TempDir
	Path dir;

	/**
	 * Returns one configuration with a manager m1 and a package named by the argument, holding a
	 * CUSTOMER class with three attributes and a class-level reference to m1.
	 */
	private static String jbo(String packageName) {
		return "<jbo>\n  <managers>\n"
				+ "    <manager id=\"m1\" managerClass=\"com.example.Manager\"><describe>主管理器</describe>\n"
				+ "      <managerProperties><property name=\"dataSource\" value=\"als\"/></managerProperties></manager>\n"
				+ "  </managers>\n  <package name=\"" + packageName + "\">\n"
				+ "    <class name=\"CUSTOMER\" label=\"客户\" keyAttributes=\"ID\" briefAttributes=\"ID, NAME\">\n      <attributes>\n"
				+ "        <attribute name=\"ID\" label=\"编号\" type=\"STRING\" length=\"32\"/>\n"
				+ "        <attribute name=\"NAME\" type=\"STRING\" length=\"80\"/>\n"
				+ "        <attribute name=\"BALANCE\" label=\"余额\" type=\"DOUBLE\" length=\"18\" scale=\"4\"/>\n"
				+ "      </attributes>\n"
				+ "      <manager id=\"m1\"><managerProperties><property name=\"table\" value=\"CUSTOMER_INFO\"/></managerProperties></manager>\n"
				+ "    </class>\n  </package>\n</jbo>";
	}

	@Test
	void jboDefinitionsRoundTrip() throws Exception {
		String path = TestFiles.write(dir.resolve("jbo.xml"), jbo("jbo.app"));
		JboConfig config = new JboConfig(path);
		config.open();
		JboManager manager = (JboManager) config.getManagers().get(0);
		assertEquals("主管理器", manager.getDescribe());
		assertEquals("als", manager.getProperties().getProperty("dataSource"));
		JboClass customer = config.getPackageByName("jbo.app").getJboClassByClassName("CUSTOMER");
		assertEquals("客户", customer.getLabel());
		assertEquals("ID", customer.getKeyAttributes());
		// The file lists "ID, NAME" with a space, but the class returns "ID,NAME".
		assertEquals("ID,NAME", customer.getBriefAttributes());
		assertEquals("m1", customer.getManagerId());
		assertEquals("CUSTOMER_INFO", customer.getProperties().getProperty("table"));
		// The attribute is declared as BALANCE, yet the lowercase name finds it, so the lookup
		// ignores case.
		JboAttribute balance = customer.getAttribute("balance");
		assertEquals(4, balance.getType());
		assertEquals(4, balance.getScale());
		assertEquals(18, balance.getLength());
		assertEquals("NAME", customer.getAttribute("NAME").getLabel());
		// NAME declares no label and no scale; the test expects the label to default to the
		// attribute name and the scale to 2.
		assertEquals(2, customer.getAttribute("NAME").getScale());

		JboAttribute branch = new JboAttribute("BRANCH");
		branch.setLength(10);
		customer.getAttributes().add(branch);
		// setKeyAttribute with true appends BRANCH to the key list, giving "ID,BRANCH";
		// setBriefAttribute with false removes NAME, leaving "ID".
		customer.setKeyAttribute("BRANCH", true);
		customer.setBriefAttribute("NAME", false);
		balance.setScale(2);
		manager.setDescribe("管理器");
		config.save();

		JboConfig again = new JboConfig(path);
		again.open();
		assertEquals("管理器", ((JboManager) again.getManagers().get(0)).getDescribe());
		assertEquals("com.example.Manager", ((JboManager) again.getManagers().get(0)).getManagerClass());
		JboClass read = again.getPackageByName("jbo.app").getJboClassByClassName("CUSTOMER");
		assertEquals("ID,BRANCH", read.getKeyAttributes());
		assertEquals("ID", read.getBriefAttributes());
		assertEquals("CUSTOMER_INFO", read.getProperties().getProperty("table"));
		assertEquals(4, read.getAttributes().size());
		assertEquals(2, read.getAttribute("BALANCE").getScale());
		assertEquals("余额", read.getAttribute("BALANCE").getLabel());
		// BRANCH was given only a length, so it reads back with type 0 and length 10.
		assertEquals(0, read.getAttribute("BRANCH").getType());
		assertEquals(10, read.getAttribute("BRANCH").getLength());
		// A package name absent from the file returns null rather than throwing.
		assertNull(again.getPackageByName("jbo.other"));

		// Re-read from a class without a manager, no manager id or element is left over.
		read.initByNode(new JboClass("PLAIN").convertToNode());
		assertNull(read.getManagerId());
		assertNull(read.convertToNode().getChild("manager"));
	}

	@Test
	void packagesAreGatheredFromXmlFilesOfAFolderTree() throws Exception {
		// b.XML sits two folders down and has an uppercase extension, yet its package is still
		// found.
		TestFiles.write(dir.resolve("a.xml"), jbo("jbo.a"));
		TestFiles.write(dir.resolve("sub/deeper/b.XML"), jbo("jbo.b"));
		// The text file must be skipped: only a.xml and b.XML contribute packages, giving exactly
		// two.
		Files.writeString(dir.resolve("sub/notes.txt"), "not a configuration <");
		List packages = JboConfig.getPackagesFromFolder(dir.toString());
		// getPackagesFromFolder returns a raw List, so it is cast to read the package names.
		Set<String> names = ((List<JboPackage>) packages).stream().map(JboPackage::getName).collect(Collectors.toSet());
		assertEquals(Set.of("jbo.a", "jbo.b"), names);
		assertEquals(2, packages.size());
	}
}

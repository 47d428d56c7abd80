/*
 * Covers the DW configuration files: catalogs with functions and groups, the catalog index, common
 * JS functions, common validations with their type catalogs, and column libraries with per-column
 * events and validations. Each test writes a GB18030 file into the shared temporary folder, opens
 * it, samples parsed values, edits some of them, saves, and opens a fresh object to compare. Flags
 * stored as "1" or "0" are read as booleans. Child objects such as functions and column
 * validations take doNo or colName from their owner, not from their own element.
 */
package com.velvora.studio.model.dw;

import com.velvora.studio.model.TestFiles;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class DwConfigTest {

	@TempDir
	Path dir;

	@Test
	void catalogsWithFunctionsAndGroupsRoundTrip() throws Exception {
		// The function body is written escaped as &gt;, and the parsed value must be the plain >
		// character (checked at 569).
		String path = TestFiles.write(dir.resolve("catalogs.xml"),
				"<catalogs>\n  <catalog doNo=\"CustomerList\" doName=\"客户列表\" doType=\"1\" doClass=\"\" isInuse=\"1\" colCount=\"3\" exportFlag=\"1\" isValidate=\"0\">\n"
				+ "    <doDescribe>客户信息</doDescribe><jboClass>jbo.app.CUSTOMER</jboClass><jboFrom>O</jboFrom><jboWhere>O.STATUS = '1'</jboWhere>\n"
				+ "    <jboGroup></jboGroup><jboOrder>O.ID</jboOrder><businessProcess></businessProcess><remark></remark>\n"
				+ "    <functions><function functionName=\"check\" isInuse=\"1\" functionParams=\"a\"><functionBody>return a &gt; 0;</functionBody><functionDesc>校验</functionDesc></function></functions>\n"
				+ "    <groups><group dockId=\"0010\" dockName=\"基本信息\" colCount=\"2\" inputOrg=\"\" isExpand=\"1\" sortNo=\"1\">\n"
				+ "      <groupBody>ID,NAME</groupBody><groupBody1></groupBody1><groupBody2></groupBody2><groupFoot></groupFoot><groupHead>头</groupHead>\n"
				+ "    </group></groups>\n  </catalog>\n</catalogs>");
		CatalogConfig config = new CatalogConfig(path);
		config.open();
		Catalog customers = config.getCatalogList().get(0);
		assertEquals("客户列表", customers.getDoName());
		// isInuse="1" reads as true and isValidate="0" as false; colCount="3" is parsed to the int
		// 3.
		assertTrue(customers.isInuse());
		assertFalse(customers.isValidate());
		assertEquals(3, customers.getColCount());
		assertEquals("O.STATUS = '1'", customers.getJboWhere());
		Function check = customers.getFunctionList().get(0);
		// The function element has no doNo; the value comes from the enclosing catalog's doNo
		// attribute.
		assertEquals("CustomerList", check.getDoNo());
		assertEquals("return a > 0;", check.getFunctionBody());
		Group basic = customers.getGroupList().get(0);
		assertEquals("基本信息", basic.getDockName());
		assertEquals(2, basic.getColCount());
		assertTrue(basic.isExpand());

		customers.setValidate(true);
		basic.setColCount(4);
		// A function built in code gets its doNo from the constructor, because it is not read from
		// a catalog element.
		Function init = new Function("CustomerList");
		init.setFunctionName("init");
		init.setInuse(false);
		customers.getFunctionList().add(init);
		// After saving, the parsed function must stay first and the added one second, with its
		// isInuse flag written as false.
		config.save();

		CatalogConfig again = new CatalogConfig(path);
		again.open();
		Catalog read = again.getCatalogList().get(0);
		assertTrue(read.isValidate());
		assertEquals("jbo.app.CUSTOMER", read.getJboClass());
		assertEquals("O.ID", read.getJboOrder());
		assertEquals(2, read.getFunctionList().size());
		assertEquals("校验", read.getFunctionList().get(0).getFunctionDesc());
		assertFalse(read.getFunctionList().get(1).inuse());
		assertEquals("init", read.getFunctionList().get(1).getFunctionName());
		// The group's colCount changes from 2 to 4, while groupBody and groupHead were not edited
		// and must come back as read.
		assertEquals(4, read.getGroupList().get(0).getColCount());
		assertEquals("ID,NAME", read.getGroupList().get(0).getGroupBody());
		assertEquals("头", read.getGroupList().get(0).getGroupHead());
	}

	@Test
	void catalogIndexRoundTrips() throws Exception {
		String path = TestFiles.write(dir.resolve("index.xml"),
				"<indexs><index doNo=\"CustomerList\" dir=\"dw/customer.xml\"/><index doNo=\"LoanList\" dir=\"dw/loan.xml\"/></indexs>");
		CatalogIndexConfig config = new CatalogIndexConfig(path);
		config.open();
		assertEquals(2, config.getCatalogIndexList().size());
		assertEquals("dw/loan.xml", config.getCatalogIndexList().get(1).getDir());

		// A dir with Chinese characters must be written and read back unchanged in the store
		// encoding.
		config.getCatalogIndexList().get(1).setDir("dw/贷款.xml");
		config.save();

		CatalogIndexConfig again = new CatalogIndexConfig(path);
		again.open();
		assertEquals("CustomerList", again.getCatalogIndexList().get(0).getDoNo());
		assertEquals("dw/customer.xml", again.getCatalogIndexList().get(0).getDir());
		assertEquals("dw/贷款.xml", again.getCatalogIndexList().get(1).getDir());
	}

	@Test
	void commonJsFunctionsRoundTrip() throws Exception {
		String path = TestFiles.write(dir.resolve("common.xml"),
				"<functions><commonJsFunction functionName=\"trim\" functionParams=\"s\" functionType=\"string\" isInuse=\"1\">\n"
				+ "  <functionDesc>去空格</functionDesc><invokeExample>trim(' a ')</invokeExample></commonJsFunction></functions>");
		CommonJsFunctionConfig config = new CommonJsFunctionConfig(path);
		config.open();
		CommonJsFunction trim = (CommonJsFunction) config.getCommonJsFunctions().get(0);
		assertEquals("去空格", trim.getFunctionDesc());
		assertEquals("trim(' a ')", trim.getInvokeExample());
		assertTrue(trim.isInuse());

		// isInuse goes from "1" to false and the parameter list gains a second name; functionType
		// and functionDesc were not touched and must survive the save.
		trim.setInuse(false);
		trim.setFunctionParams("s,chars");
		config.save();

		CommonJsFunctionConfig again = new CommonJsFunctionConfig(path);
		again.open();
		CommonJsFunction read = (CommonJsFunction) again.getCommonJsFunctions().get(0);
		assertEquals("trim", read.getFunctionName());
		assertEquals("s,chars", read.getFunctionParams());
		assertEquals("string", read.getFunctionType());
		assertEquals("去空格", read.getFunctionDesc());
		assertFalse(read.isInuse());
	}

	@Test
	void commonValidationsRoundTrip() throws Exception {
		// Each type catalog has only extendProperties, so its values are reached through
		// getProperties(); the validator's settings live in attributes and text children instead.
		String path = TestFiles.write(dir.resolve("validate.xml"),
				"<config>\n  <catalogs>\n"
				+ "    <commonValidateCatalog><extendProperties><property name=\"type\" value=\"number\"/><property name=\"title\" value=\"数字\"/></extendProperties></commonValidateCatalog>\n"
				+ "    <commonValidateCatalog><extendProperties><property name=\"type\" value=\"date\"/><property name=\"title\" value=\"日期\"/></extendProperties></commonValidateCatalog>\n"
				+ "  </catalogs>\n  <validates>\n"
				+ "    <commonValidate validatorName=\"positive\" validatorTitle=\"正数\" validatorType=\"number\" businessType=\"\" errMsg=\"须为正数\" controlTo=\"\">\n"
				+ "      <regular>^[0-9]+$</regular><cusFunction></cusFunction><minValue>0</minValue><maxValue></maxValue>\n"
				+ "    </commonValidate>\n  </validates>\n</config>");
		CommonValidateConfig config = new CommonValidateConfig(path);
		config.open();
		assertEquals(2, config.getCatalogs().size());
		CommonValidateCatalog date = (CommonValidateCatalog) config.getCatalogs().get(1);
		assertEquals("日期", date.getProperties().getProperty("title"));
		CommonValidate positive = (CommonValidate) config.getValidates().get(0);
		assertEquals("须为正数", positive.getErrMsg());
		assertEquals("^[0-9]+$", positive.getRegular());

		// Only the second catalog's title changes; the reread first catalog must still show 数字, so
		// each catalog keeps its own properties.
		date.getProperties().addProperty("title", "日期型");
		positive.setMinValue("1");
		config.save();

		CommonValidateConfig again = new CommonValidateConfig(path);
		again.open();
		assertEquals(2, again.getCatalogs().size());
		assertEquals("数字", ((CommonValidateCatalog) again.getCatalogs().get(0)).getProperties().getProperty("title"));
		assertEquals("日期型", ((CommonValidateCatalog) again.getCatalogs().get(1)).getProperties().getProperty("title"));
		CommonValidate read = (CommonValidate) again.getValidates().get(0);
		assertEquals("positive", read.getValidatorName());
		assertEquals("正数", read.getValidatorTitle());
		assertEquals("^[0-9]+$", read.getRegular());
		assertEquals("1", read.getMinValue());
	}

	/**
	 * Builds one column element whose colActualName equals colName, with a fixed table, index and
	 * layout children. The flags are set so that colReadonly, colSortable and colVisible are "1"
	 * and colRequired and isAudit are "0". It adds one column event with the given event name and
	 * script check(this), and one column validation whose validator property is the given value.
	 */
	private static String column(String colName, String header, String event, String validate) {
		return "  <library colName=\"" + colName + "\" colHeader=\"" + header + "\" colActualName=\"" + colName
				+ "\" colIndex=\"1\" colTableName=\"CUSTOMER\" colType=\"String\" isInuse=\"1\" sortNo=\"1\">\n"
				+ "    <isAudit>0</isAudit><isAutoComplete>0</isAutoComplete><colAlign>1</colAlign><colCheckFormat>1</colCheckFormat>\n"
				+ "    <colColumnType>1</colColumnType><colDefaultValue></colDefaultValue><colEditSource></colEditSource>\n"
				+ "    <colEditSourceType></colEditSourceType><colEditStyle>Text</colEditStyle><colFilterAttrs></colFilterAttrs>\n"
				+ "    <colFilterrefId></colFilterrefId><colHtmlStyle></colHtmlStyle><colLimit>40</colLimit><colReadonly>1</colReadonly>\n"
				+ "    <colRequired>0</colRequired><colSortable>1</colSortable><colSpan>2</colSpan><colUnit></colUnit>\n"
				+ "    <colVisible>1</colVisible><isFilter>0</isFilter><groupId>0010</groupId>\n"
				+ "    <colevents><colevent event=\"" + event + "\" isInuse=\"1\" eventParams=\"\"><script>check(this)</script></colevent></colevents>\n"
				+ "    <colvalidates><colvalidate><extendProperties><property name=\"validator\" value=\"" + validate
				+ "\"/></extendProperties></colvalidate></colvalidates>\n  </library>\n";
	}

	@Test
	void dwColumnsWithEventsAndValidationsRoundTrip() throws Exception {
		String path = TestFiles.write(dir.resolve("CustomerList.xml"),
				"<librarys>\n" + column("ID", "编号", "onBlur", "required") + column("NAME", "名称", "onChange", "chinese") + "</librarys>");
		// The file holds no doNo, so LibraryConfig is given "CustomerList" directly and passes it
		// to each column validation (checked at 708).
		LibraryConfig config = new LibraryConfig("CustomerList", path);
		config.open();
		assertEquals(2, config.getLibraryList().size());
		Library id = config.getLibraryList().get(0);
		assertEquals("编号", id.getColHeader());
		assertEquals(40, id.getColLimit());
		assertTrue(id.isColReadonly() && id.isColSortable() && !id.isColRequired());
		// Events and validations of every column are gathered into config-level lists in column
		// order: two columns with one event each give two entries, and index 1 belongs to NAME.
		assertEquals(2, config.getColEventList().size());
		assertEquals("onChange", config.getColEventList().get(1).getEvent());
		assertEquals("NAME", config.getColEventList().get(1).getColName());
		assertEquals(2, config.getColValidateList().size());
		ColValidate chinese = config.getColValidateList().get(1);
		assertEquals("CustomerList", chinese.getDoNo());
		assertEquals("NAME", chinese.getColName());
		assertEquals("chinese", chinese.getProperties().getProperty("validator"));

		id.setColRequired(true);
		id.setColHeader("客户编号");
		// Replacing the validator property of the NAME validation must change only that entry; the
		// ID entry must still read "required".
		chinese.getProperties().addProperty("validator", "maxLength");
		config.save();

		LibraryConfig again = new LibraryConfig("CustomerList", path);
		again.open();
		Library read = again.getLibraryList().get(0);
		// colVisible and isAudit were not edited, so their values come back from what save() wrote
		// for the untouched fields.
		assertTrue(read.isColRequired() && read.isColVisible() && !read.isAudit());
		assertEquals("客户编号", read.getColHeader());
		assertEquals("0010", read.getGroupId());
		assertEquals(2, read.getColSpan());
		assertEquals("check(this)", again.getColEventList().get(0).getScript());
		assertEquals("onBlur", again.getColEventList().get(0).getEvent());
		assertEquals("required", again.getColValidateList().get(0).getProperties().getProperty("validator"));
		assertEquals("maxLength", again.getColValidateList().get(1).getProperties().getProperty("validator"));
		assertEquals("NAME", again.getColValidateList().get(1).getColName());
	}
}

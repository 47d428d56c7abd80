/*
 * Checks a full TaskConfig round trip over task attributes and properties, a listener, and a
 * target with its own properties, two execute units and a route table. Edits to an attribute, to
 * existing and new properties, and an appended route are saved. A second TaskConfig opened on the
 * same path must then return both the edited and the untouched values.
 */
package com.velvora.studio.model.task;

import com.velvora.studio.model.TestFiles;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class TaskConfigTest {

	@Test
	void taskDefinitionRoundTrips(@TempDir Path dir) throws Exception {
		// The report unit has no extendProperties and an empty describe, the backup unit and the
		// target each carry one property, and the one route sends status 1 from backup to report.
		String path = TestFiles.write(dir.resolve("task.xml"),
				"<task name=\"dayEnd\" parallelRun=\"false\" traceOn=\"true\" describe=\"日终批量\">\n"
				+ "  <extendProperties><property name=\"owner\" value=\"ops\"/></extendProperties>\n"
				+ "  <listeners><listener listenerClass=\"com.example.Log\" enabled=\"true\"/></listeners>\n"
				+ "  <targets>\n    <target name=\"close\" describe=\"关账\" enabled=\"true\">\n"
				+ "      <extendProperties><property name=\"retry\" value=\"3\"/></extendProperties>\n"
				+ "      <executeUnits>\n"
				+ "        <executeUnit name=\"backup\" describe=\"备份\" allowManualExecute=\"true\" executeClass=\"com.example.Backup\">\n"
				+ "          <extendProperties><property name=\"dir\" value=\"/var/backup\"/></extendProperties>\n"
				+ "        </executeUnit>\n"
				+ "        <executeUnit name=\"report\" describe=\"\" allowManualExecute=\"false\" executeClass=\"com.example.Report\"/>\n"
				+ "      </executeUnits>\n"
				+ "      <routeTable><route unit=\"backup\" executeStatus=\"1\" nextUnit=\"report\"/></routeTable>\n"
				+ "    </target>\n  </targets>\n</task>");
		TaskConfig task = new TaskConfig(path);
		task.open();
		assertEquals("日终批量", task.getDescribe());
		assertEquals("ops", task.getProperties().getProperty("owner"));
		assertEquals("com.example.Log", task.getListeners().get(0).getListenerClass());
		Target close = task.getTargets().get(0);
		assertEquals("关账", close.getDescribe());
		assertEquals("3", close.getProperties().getProperty("retry"));
		// Both units are read, including the one without properties.
		assertEquals(2, close.getExecuteUnits().size());
		assertEquals("/var/backup", close.getExecuteUnits().get(0).getProperties().getProperty("dir"));
		assertEquals("report", close.getRouteTables().get(0).getNextUnit());

		// Attributes are handled as text, so traceOn is set to the string "false".
		task.setTraceOn("false");
		close.getProperties().addProperty("retry", "5");
		// The report unit, read with no properties, gets its first one here; the reload expects
		// format to be pdf.
		close.getExecuteUnits().get(1).getProperties().addProperty("format", "pdf");
		// A second route from backup, for status 0, leads to alarm; it is appended, so the reload
		// expects it at index 1 after the original route.
		RouteTable failed = new RouteTable();
		failed.setUnit("backup");
		failed.setExecuteStatus("0");
		failed.setNextUnit("alarm");
		close.getRouteTables().add(failed);
		task.save();
		// A unit read without properties keeps its extendProperties/property tags.
		assertFalse(TestFiles.read(path).contains("<properties>"));

		TaskConfig again = new TaskConfig(path);
		again.open();
		assertEquals("dayEnd", again.getName());
		assertEquals("false", again.getTraceOn());
		assertEquals("ops", again.getProperties().getProperty("owner"));
		// Listener attributes that no edit touches must survive the save unchanged.
		assertEquals("true", again.getListeners().get(0).getEnabled());
		Target read = again.getTargets().get(0);
		assertEquals("5", read.getProperties().getProperty("retry"));
		ExecuteUnit backup = read.getExecuteUnits().get(0);
		assertEquals("备份", backup.getDescribe());
		assertEquals("true", backup.getAllowManualExecute());
		assertEquals("com.example.Backup", backup.getExecuteClass());
		assertEquals("/var/backup", backup.getProperties().getProperty("dir"));
		assertEquals("pdf", read.getExecuteUnits().get(1).getProperties().getProperty("format"));
		assertEquals(2, read.getRouteTables().size());
		assertEquals("alarm", read.getRouteTables().get(1).getNextUnit());
		assertEquals("0", read.getRouteTables().get(1).getExecuteStatus());
	}
}

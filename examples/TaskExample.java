/*
 * Builds a task with one listener and one target holding an execute unit and a route, saves it to
 * the file named by the first argument, then reads that file into a second TaskConfig and prints
 * what it finds. The second object starts empty and is filled only by open(), so every printed
 * value comes from what save() wrote.
 */
import com.velvora.studio.model.task.ExecuteUnit;
import com.velvora.studio.model.task.Listener;
import com.velvora.studio.model.task.RouteTable;
import com.velvora.studio.model.task.Target;
import com.velvora.studio.model.task.TaskConfig;

/**
 * Builds a task definition, saves it to the file named on the command line, opens it again in a
 * new TaskConfig and prints what it read.
 */
public class TaskExample {

	public static void main(String[] args) throws Exception {
		// The first argument is required; with no arguments the array access fails before anything
		// is built or written.
		TaskConfig task = new TaskConfig(args[0]);
		task.setName("nightly");
		task.setDescribe("每日批量");
		task.getProperties().addProperty("owner", "ops");
		Listener listener = new Listener();
		listener.setListenerClass("com.example.LogListener");
		listener.setEnabled("true");
		task.getListeners().add(listener);
		Target target = new Target("close", "日终", "true");
		// The unit and route are added to the target's own lists, and the target joins the task
		// afterwards; because save() comes after every addition, the file holds the whole tree.
		ExecuteUnit unit = new ExecuteUnit();
		unit.setName("backup");
		unit.setExecuteClass("com.example.Backup");
		unit.getProperties().addProperty("dir", "/var/backup");
		target.getExecuteUnits().add(unit);
		RouteTable route = new RouteTable();
		route.setUnit("backup");
		route.setExecuteStatus("1");
		route.setNextUnit("report");
		target.getRouteTables().add(route);
		task.getTargets().add(target);
		// save() writes only what has been added up to this point, so later changes to the objects
		// above would not reach the file.
		task.save();

		TaskConfig read = new TaskConfig(args[0]);
		// Without this call the getters below would return the values of a fresh, unread
		// TaskConfig.
		read.open();
		System.out.println("task " + read.getName() + " (" + read.getDescribe() + "), owner " + read.getProperties().getProperty("owner"));
		for (Listener l : read.getListeners()) System.out.println("  listener " + l.getListenerClass() + " enabled=" + l.getEnabled());
		for (Target t : read.getTargets()) {
			System.out.println("  target " + t.getName() + " (" + t.getDescribe() + ")");
			// Units and routes are printed per target, in the order the file lists them.
			for (ExecuteUnit u : t.getExecuteUnits())
				System.out.println("    unit " + u.getName() + " -> " + u.getExecuteClass() + ", dir " + u.getProperties().getProperty("dir"));
			for (RouteTable r : t.getRouteTables())
				System.out.println("    route " + r.getUnit() + " [" + r.getExecuteStatus() + "] -> " + r.getNextUnit());
		}
	}
}

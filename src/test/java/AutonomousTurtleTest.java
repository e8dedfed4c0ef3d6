/*
 * Drives AutonomousTurtle's button handler, mouse handler and scan directly, as its window would,
 * with no display shown. Its static fields are reset by reflection before each test, because
 * statics carry over between tests in one JVM. A fresh program is then initialised, and a turtle
 * at (400, 300) facing right is installed as its static turtle. Tests press labelled buttons or
 * click canvas points, then check the obstacle list, whose first three entries are the borders, or
 * a static field read back through get.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import acm.graphics.GPoint;
import acm.graphics.GTurtle;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

/* The buttons, the mouse and scan, driven as the window drives them, without a display */
public class AutonomousTurtleTest {
	private AutonomousTurtle program;
	private GTurtle turtle;

	/**
	 * Statics are reset before the program is built. The turtle is installed after init, so the
	 * one at (400, 300) is the one the program uses.
	 */
	@Before
	public void setUp() throws Exception {
		set("inEditMode", false);
		set("canDelete", false);
		set("isPath", false);
		set("isScanDots", false);
		set("isScanning", false);
		set("tempObstacle", null);
		set("stepDistance", 10.0);
		set("speed", 0.7);
		program = new AutonomousTurtle();
		program.init();
		turtle = new GTurtle(400, 300);
		set("t", turtle);
	}

	/**
	 * Writes a static field, private or not; the null target only works for static fields, and an
	 * unknown name throws NoSuchFieldException.
	 */
	static void set(String name, Object value) throws Exception {
		Field field = AutonomousTurtle.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	static Object get(String name) throws Exception {
		Field field = AutonomousTurtle.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	private void press(String label) {
		program.actionPerformed(new ActionEvent(program, ActionEvent.ACTION_PERFORMED, label));
	}

	private void click(int x, int y) {
		// A MouseEvent needs a Component source and the program is a MouseAdapter rather than a
		// component, so a new panel is given as the source.
		program.mouseClicked(new MouseEvent(new JPanel(), MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	/**
	 * Static so RoamingTest can build its obstacle too; the corner is truncated to int by the
	 * Obstacle constructor and the four vertices are offsets from it.
	 */
	static Obstacle rectangle(double x, double y, double width, double height) {
		Obstacle obs = new Obstacle((int) x, (int) y);
		obs.addVertex(0, 0);
		obs.addVertex(width, 0);
		obs.addVertex(width, height);
		obs.addVertex(0, height);
		return obs;
	}

	/**
	 * Removing the obstacle after scanning means each case sees only the borders plus that one
	 * obstacle.
	 */
	private int scanWith(Obstacle obs) {
		program.obstacles.add(obs);
		int found = program.scan();
		program.obstacles.remove(obs);
		return found;
	}

	@Test
	public void scanReportsTheRingAndSideOfWhatSheFindsAndDarkensIt() {
		// She is at (400, 300) facing right, so her left is up the screen.
		assertEquals(0, program.scan());
		Obstacle nearLeft = rectangle(410, 280, 20, 16);
		// In these cases side shows in the units digit and distance in the tens: a box above her
		// gives 11, the same box below gives 12, and a farther box above gives 31.
		assertEquals(11, scanWith(nearLeft));
		assertEquals(70, nearLeft.trans);
		assertEquals(12, scanWith(rectangle(410, 304, 20, 16)));
		assertEquals(31, scanWith(rectangle(425, 268, 15, 17)));
		// One point alone never steers her.
		assertEquals(0, scanWith(rectangle(413, 285, 2, 2)));
	}

	@Test
	public void obstaclesDarkenUpToAnAlphaOf250() {
		Obstacle obs = rectangle(0, 0, 10, 10);
		for (int i = 0; i < 20; i++) {
			obs.addTrans();
		}
		assertEquals(250, obs.trans);
	}

	@Test
	public void goPutsHerBackAtTheLeftEdgeFacingRight() {
		turtle.setDirection(77);
		press("Go, Toitle, Go!!");
		assertEquals(0, turtle.getX(), 0);
		assertEquals(300, turtle.getY(), 0);
		assertEquals(0, turtle.getDirection(), 0);
	}

	@Test
	public void clearAllLeavesOnlyTheThreeBorders() {
		press("Random Obstacle Time");
		List<Obstacle> before = program.obstacles;
		press("Clear All");
		assertEquals(3, program.obstacles.size());
		// before still holds the list from before Clear All, so this needs Clear All to give
		// obstacles a new list; clearing the same list would make get(3) throw.
		assertFalse(program.obstacles.contains(before.get(3)));
		// Each point lies just outside the top, left or bottom edge and must fall inside one of
		// the borders.
		for (GPoint outside : new GPoint[] {new GPoint(400, -10), new GPoint(-10, 300), new GPoint(400, 610)}) {
			assertTrue(program.obstacles.stream().anyMatch(obs -> obs.contains(outside)));
		}
	}

	@Test
	public void randomObstacleTimeAddsAnObstacle() {
		press("Random Obstacle Time");
		assertEquals(4, program.obstacles.size());
	}

	@Test
	public void addObstaclesPutsOneWhereTheClickIsUntilPressedAgain() {
		click(400, 300);
		assertEquals(3, program.obstacles.size());
		press("Add Obstacles");
		click(400, 300);
		assertEquals(4, program.obstacles.size());
		assertTrue(program.obstacles.get(3).contains(new GPoint(400, 300)));
		press("Add Obstacles");
		click(600, 300);
		assertEquals(4, program.obstacles.size());
	}

	@Test
	public void anObstacleAddedDuringAScanIsShownWhenThatScanPointIsDone() throws Exception {
		press("Add Obstacles");
		set("isScanning", true);
		// While isScanning is set, the click is held in tempObstacle, yet the list already grows
		// to four.
		click(600, 300);
		assertNotNull(get("tempObstacle"));
		assertEquals(4, program.obstacles.size());
		program.scan();
		assertNull(get("tempObstacle"));
	}

	@Test
	public void clicksThatDeleteOrAddWhileScanWalksTheObstaclesDoNotStopIt() {
		press("Add Obstacles");
		click(600, 300);
		click(600, 300);
		// An array so the anonymous obstacle can count down a captured value; its contains clicks
		// once mid-scan and answers false, so it never counts as a hit.
		int[] clicksLeft = {1};
		program.obstacles.add(new Obstacle(0, 0) {
			public boolean contains(GPoint point) {
				if (clicksLeft[0]-- > 0) {
					click(600, 300);
				}
				return false;
			}
		});
		press("Delete Obstacles");
		// In delete mode the click inside scan removes one of the two obstacles at (600, 300),
		// taking six down to five, and scan must still finish; in add mode the same click adds one
		// back.
		assertEquals(0, program.scan());
		assertEquals(5, program.obstacles.size());
		press("Add Obstacles");
		clicksLeft[0] = 1;
		assertEquals(0, program.scan());
		assertEquals(6, program.obstacles.size());
	}

	@Test
	public void deleteObstaclesRemovesTheClickedOneButNoBorderUntilPressedAgain() throws Exception {
		press("Add Obstacles");
		click(400, 300);
		click(600, 300);
		press("Delete Obstacles");
		assertEquals(false, get("inEditMode"));
		// This point, just left of the canvas, lies inside a border, which delete mode leaves in
		// place.
		click(-10, 300);
		assertEquals(5, program.obstacles.size());
		click(400, 300);
		assertEquals(4, program.obstacles.size());
		assertTrue(program.obstacles.get(3).contains(new GPoint(600, 300)));
		press("Delete Obstacles");
		click(600, 300);
		assertEquals(4, program.obstacles.size());
	}

	@Test
	public void pathAndScanDotButtonsToggle() {
		press("Toggle Path Draw");
		press("Toggle Scan Dots");
		assertTrue(AutonomousTurtle.isPath && AutonomousTurtle.isScanDots);
		press("Toggle Path Draw");
		press("Toggle Scan Dots");
		assertFalse(AutonomousTurtle.isPath || AutonomousTurtle.isScanDots);
	}

	@Test
	public void sizeButtonsSetHerSize() throws Exception {
		List<Double> sizes = new ArrayList<Double>();
		set("t", new GTurtle(0, 300) {
			public void setSize(double size) {
				sizes.add(size);
			}
		});
		for (String label : new String[] {"InsectiTurtle!", "Oh Baby!", "TMNT!", "Adult Turtle!", "Jumbo the Giant"}) {
			press(label);
		}
		assertEquals(Arrays.asList(10.0, 25.0, 40.0, 50.0, 150.0), sizes);
	}

	@Test
	public void stepAndSpeedStayInTheirRanges() throws Exception {
		for (int i = 0; i < 6; i++) {
			press("Increase Step Size");
			press("Increase Speed");
		}
		// Six presses from 10 and 0.7 reach the caps of 25 and 0.9; ten presses down reach the
		// floors of 5 and 0.5.
		assertEquals(25, (double) get("stepDistance"), 0);
		// Speed gets a tolerance because repeated fractional steps need not land exactly on 0.9.
		assertEquals(0.9, (double) get("speed"), 1e-9);
		for (int i = 0; i < 10; i++) {
			press("Decrease Step Size");
			press("Decrease Speed");
		}
		assertEquals(5, (double) get("stepDistance"), 0);
		assertEquals(0.5, (double) get("speed"), 1e-9);
	}
}

import static org.junit.Assert.assertTrue;

import acm.graphics.GTurtle;

import org.junit.Test;

/* run() on a thread of its own, as the window runs it; this class gets a JVM of its own */
public class RoamingTest {
	@Test(timeout = 20000)
	public void sheStepsOnAndTurnsClockwiseAwayFromAnObstacleOnHerLeft() throws Exception {
		AutonomousTurtle program = new AutonomousTurtle();
		program.init();
		Obstacle onHerLeft = AutonomousTurtleTest.rectangle(60, 260, 40, 36);
		program.obstacles.add(onHerLeft);
		program.add(onHerLeft);
		Thread runner = new Thread(program::run);
		runner.setDaemon(true);
		runner.start();
		GTurtle turtle;
		// Polls until run has a turtle and she has turned from 0; the timeout fails the test if
		// she never does.
		while ((turtle = (GTurtle) AutonomousTurtleTest.get("t")) == null || turtle.getDirection() == 0) {
			Thread.sleep(10);
		}
		assertTrue(turtle.getX() > 0);
		assertTrue(turtle.getDirection() < 0);
		assertTrue(onHerLeft.trans > 50);
	}
}

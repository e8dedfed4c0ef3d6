import acm.graphics.GLabel;
import acm.graphics.GPoint;
import acm.graphics.GRect;
import acm.graphics.GTurtle;
import acm.program.GraphicsProgram;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;

/**

 * This program enhances the Turtle class to implement
 * an autonomous turtle that can move around on its own
 * and avoid obstacles.
 */
public class AutonomousTurtle extends GraphicsProgram {
	
	/*  This is to keep Eclipse from complaining*/
	private static final long serialVersionUID = 1L;
	
	/* Sets up the application */
	public static final double APPLICATION_HEIGHT = 600;
	public static final double APPLICATION_WIDTH = 800;
	
	/*Button Text*/
	private static final String b1text = "Go, Toitle, Go!!";
	private static final String b2text = "Clear All";
	private static final String b3text = "Random Obstacle Time";
	private static final String EDIT_TEXT = "Add Obstacles";
	private static final String DRAW_PATH_TEXT = "Toggle Path Draw";
	private static final String SCAN_TOGGLE_TEXT = "Toggle Scan Dots";
	private static final String DELETE_OBS_TEXT = "Delete Obstacles";
    
	/* While turning, degrees per turn tick */
	private static final int TURN_DEGREES = 8;
	
	/* Scanning Physicals */
	private static final int SCAN_MIN_DISTANCE = 20;
	private static final int SCAN_MAX_DISTANCE = 100;
	private static final int SCAN_DISTANCE_SKIP = 10;
	private static final int SCAN_ANGLE = 90;
	private static final double SCAN_ANGLE_SKIP = 20;
	
	/* How many areas must turtle think is an obstacle before she decides it's true */
	private static final int COUNT_MIN = 2;
	
	/* Border Obstacles */
	private static final int BORDER_WIDTH = 50;
	
	/* Pseudo-Random obstacle dimensions */
	private static final int MAX_OBS_SIDES = 10;
	private static final int MIN_OBS_SIDES = 5;
	private static final int MAX_OBS_RADIUS = 20;
	private static final int MIN_OBS_RADIUS = 15;
	
	/* Growing Turtle Buttons */
	private static final String INSECT_TEXT = "InsectiTurtle!";
	private static final String BABY_TEXT = "Oh Baby!";
	private static final String TEENAGE_TEXT = "TMNT!";
	private static final String ADULT_TEXT = "Adult Turtle!";
	private static final int TURTLE_SIZE = 50;
	
	/*Speed Controlls Text*/
	private static final String INCREASE_STEP_TEXT = "Increase Step Size";
	private static final String DECREASE_STEP_TEXT = "Decrease Step Size";
	private static final double STEP_INCREASE = 5;
	private static final double MAX_STEP = 25;
	private static final String INCREASE_SPEED_TEXT = "Increase Speed";
	private static final String DECREASE_SPEED_TEXT = "Decrease Speed";
	private static final double MAX_SPEED = .9;
	private static final double MIN_SPEED = .5;
	private static final double SPEED_INCREASE = .05;
	
	/*Jumbo Turtle Text*/
	private static final String JUMBO_TEXT = "Jumbo the Giant";
	
	/*Speed Controls*/
	private static double stepDistance = 10;
	private static double speed = .7;
	
	/*Global Random*/
	private static Random ran = new Random();
	
	/*Manual Editors*/
	private static boolean inEditMode = false;
	public static boolean isPath = false;
	public static boolean isScanDots = false;
	public static boolean isScanning = false;
	public static boolean canDelete = false;
	public static GLabel editMode;
	public static GLabel deleteMode;
	
	/*Global Variables*/
	private static GTurtle t;
	private static Obstacle tempObstacle = null;
	private static double maxLevel;

	/* Kepp Track of all Obstacles*/
    CopyOnWriteArrayList<Obstacle> obstacles = new CopyOnWriteArrayList<Obstacle>();
    ArrayList<GRect> scanDots = new ArrayList<GRect>();

	public static void main(String[] args) {
		new AutonomousTurtle().start(args);
	}

	public void init() {
		setTitle("Toitle Toitle Toitle Toitle Toitle :3");
		
		// Rings are scanned from 20 up to 90 in steps of 10, so there are 8 of them; 100 / 10 - 2
		// = 8 makes the farthest ring steer by 0 degrees.
		maxLevel = SCAN_MAX_DISTANCE / SCAN_DISTANCE_SKIP - 2;
		
		/* Basic Setup Buttons */
		JButton button = new JButton(b1text);
		add(button, WEST);
		JButton button2 = new JButton(b2text);
		add(button2, WEST);
		button.addActionListener(this);
		button2.addActionListener(this);
		
		JButton rObs = new JButton(b3text) ;
		add(rObs, WEST) ;
		rObs.addActionListener(this) ;	
		
		/*Manual Edit Buttons */
		JButton editButton = new JButton(EDIT_TEXT);
		add(editButton, WEST);
		editButton.addActionListener(this);
		
		JButton deleteButton = new JButton(DELETE_OBS_TEXT);
		add(deleteButton, WEST);
		deleteButton.addActionListener(this);
		
		/*Generals */
		JButton pathButton = new JButton(DRAW_PATH_TEXT);
		add(pathButton, WEST);
		pathButton.addActionListener(this);
		
		JButton scanButton = new JButton(SCAN_TOGGLE_TEXT);
		add(scanButton, WEST);
		scanButton.addActionListener(this);
		
		
		/* Growing Buttons */
		JButton insect = new JButton(INSECT_TEXT);
		add(insect, NORTH);
		insect.addActionListener(this);
		JButton baby = new JButton(BABY_TEXT);
		add(baby, NORTH);
		baby.addActionListener(this);
		JButton teenage = new JButton(TEENAGE_TEXT);
		add(teenage, NORTH);
		teenage.addActionListener(this);
		JButton adult = new JButton(ADULT_TEXT);
		add(adult, NORTH);
		adult.addActionListener(this);
		JButton jumbo = new JButton(JUMBO_TEXT);
		add(jumbo, NORTH);
		jumbo.addActionListener(this);
		
		/* Speed Control Button */
		JButton increaseStep = new JButton(INCREASE_STEP_TEXT);
		add(increaseStep, WEST);
		increaseStep.addActionListener(this);
		JButton decreaseStep= new JButton(DECREASE_STEP_TEXT);
		add(decreaseStep, WEST);
		decreaseStep.addActionListener(this);
		JButton increaseSpeed = new JButton(INCREASE_SPEED_TEXT);
		add(increaseSpeed, WEST);
		increaseSpeed.addActionListener(this);
		JButton decreaseSpeed = new JButton(DECREASE_SPEED_TEXT);
		add(decreaseSpeed, WEST);
		decreaseSpeed.addActionListener(this);
		
		/*Manual Edit Display*/
		editMode = new GLabel("Can Manually Add Obstacles!!~", 10, 25);
		editMode.setColor(new Color(152, 245, 255, 200));
		editMode.setFont(new Font("Serif", Font.BOLD, 20));
		
		deleteMode = new GLabel("Can Manually Delete Obstacles!!~", 10, 25);
		deleteMode.setColor(new Color(152, 255, 235, 200));
		deleteMode.setFont(new Font("Serif", Font.BOLD, 20));
		
		addBorders();
		addMouseListeners(this);
	}

	/* Handle the buttons you add here */
	public void actionPerformed(ActionEvent e) {
		// Buttons are told apart only by their label text, so each label constant must stay
		// unique.
		if(e.getActionCommand().equals(b1text)) {
			/* Start the turtle at the left edge and aim her toward the 
			 * right.
			 */
			makeTurtleGo();
		}
		else if (e.getActionCommand().equals(b2text)) {
			/*Clears up old obstacles,then brings borders back */
			for (Obstacle obs : obstacles) {
				obs.setVisible(false);
			}
			// The list is replaced so that addBorders puts the three borders back at indices 0 to
			// 2, which mouseClicked relies on.
			obstacles = new CopyOnWriteArrayList<Obstacle>();
			editMode.sendToFront();
			addBorders();
		}
		else if (e.getActionCommand().equals(b3text)) {
			/* Using the random test method, put a random obstacle on
			 * the screen.
			 */
			add(makeRandomObstacle(ran.nextInt((int) APPLICATION_WIDTH), ran.nextInt((int) APPLICATION_HEIGHT))) ;
		}
		else if(e.getActionCommand().equals(EDIT_TEXT) && !inEditMode) {
			/* Turn on EDIT mode -- mouse click places obstacles */
			remove(deleteMode);
			add(editMode);
			canDelete = false;
			inEditMode = true;
		}
		else if (e.getActionCommand().equals(EDIT_TEXT) && inEditMode) {
			/* Turn off EDIT mode */
			remove(editMode);
			inEditMode = false;
		}
		else if(e.getActionCommand().equals(DELETE_OBS_TEXT) && !canDelete)
		{
			add(deleteMode);
			remove(editMode);
			inEditMode = false;
			canDelete = true;
		}
		else if (e.getActionCommand().equals(DELETE_OBS_TEXT) && canDelete) {
			remove(deleteMode);
			canDelete = false;
		}
		else if(e.getActionCommand().equals(DRAW_PATH_TEXT) && isPath) {
			isPath = false;
		}
		else if (e.getActionCommand().equals(DRAW_PATH_TEXT) && isPath == false) {
			isPath = true;
		}
		else if(e.getActionCommand().equals(SCAN_TOGGLE_TEXT) && isScanDots) {
			isScanDots = false;
		}
		else if (e.getActionCommand().equals(SCAN_TOGGLE_TEXT) && isScanDots == false) {
			isScanDots = true;
		}
		else if(e.getActionCommand().equals(INSECT_TEXT)) {
			t.setSize(10);
		}
		else if (e.getActionCommand().equals(BABY_TEXT)) {
			t.setSize(25);
		}
		else if(e.getActionCommand().equals(TEENAGE_TEXT)) {
			t.setSize(40);
		}
		else if (e.getActionCommand().equals(ADULT_TEXT)) {
			t.setSize(TURTLE_SIZE);
		}
		else if (e.getActionCommand().equals(JUMBO_TEXT)) {
			t.setSize(150);
		}
		else if(e.getActionCommand().equals(INCREASE_STEP_TEXT)) {
			// Step size moves in 5s and stays between 5 and 25, for example 10, 15, 20, 25.
			if (stepDistance <= MAX_STEP - STEP_INCREASE) {
				stepDistance += STEP_INCREASE;
			}
		}
		else if (e.getActionCommand().equals(DECREASE_STEP_TEXT)) {
			if (stepDistance > STEP_INCREASE) {
				stepDistance -= STEP_INCREASE;
			}
		}
		else if (e.getActionCommand().equals(INCREASE_SPEED_TEXT)) {
			// Speed is checked before the change, so it moves in 0.05 steps starting from 0.7.
			if (speed < MAX_SPEED) {
				speed += SPEED_INCREASE;
			}
		}
		else if(e.getActionCommand().equals(DECREASE_SPEED_TEXT)) {
			if (speed > MIN_SPEED) {
				speed -= SPEED_INCREASE;
			}
		}
		else {
			/*Cause what if we add a button and forget to take care of it later :3 */
			System.out.println("Ouch that hurt =.=;");
		}
		
		
	}
	
	/*This helper method prepares the "stage" before our turtle starts moving
	 * # it's sets up where she's going to be and what's she facing and clean trails
	 */
	private void makeTurtleGo() {
		t.erasePath();
		t.sendToFront();
		t.setLocation(0, 300);
		t.setDirection(0.0);
	}
	
	/* makes obstacles for the borders of the window and adds them */
	private void addBorders() {
		// Each border lies just outside the visible window, at negative coordinates or below y =
		// 600, so it never covers the drawing area but is still caught by scan.
		Obstacle top = new Obstacle(0,0);
		top.addVertex(-BORDER_WIDTH, 0);
		top.addVertex(-BORDER_WIDTH, -BORDER_WIDTH);
		top.addVertex(APPLICATION_WIDTH, -BORDER_WIDTH);
		top.addVertex(APPLICATION_WIDTH, 0);
		
		Obstacle left = new Obstacle(0,0);
		left.addVertex(0, 0);
		left.addVertex(-BORDER_WIDTH, 0);
		left.addVertex(-BORDER_WIDTH, APPLICATION_HEIGHT);
		left.addVertex(0, APPLICATION_HEIGHT);
		
		Obstacle bottom = new Obstacle(0, (int)APPLICATION_HEIGHT);
		bottom.addVertex(-BORDER_WIDTH, 0);
		bottom.addVertex(-BORDER_WIDTH, BORDER_WIDTH);
		bottom.addVertex(APPLICATION_WIDTH, BORDER_WIDTH);
		bottom.addVertex(APPLICATION_WIDTH, 0);
		bottom.setFilled(true);
		
		add(top);
		add(left);
		add(bottom);
		
		// Borders must be the first three entries so that deletion by mouse click can skip them.
		obstacles.add(top);
		obstacles.add(bottom);
		obstacles.add(left);
	}
	
	/*
	 * This is a method to create a random obstacle to place around
	 * the center x and y, with a random number of sides and a
	 * random radius.
	 */
	private Obstacle makeRandomObstacle(int x, int y) {
		// nextInt(5) + 5 gives 5 to 9 sides, and the radius is 15 to 19 the same way.
		int vertices = ran.nextInt(MAX_OBS_SIDES - MIN_OBS_SIDES) + MIN_OBS_SIDES;
		int randomWidth = ran.nextInt(MAX_OBS_RADIUS - MIN_OBS_RADIUS) + MIN_OBS_RADIUS;
		Obstacle obs = new Obstacle(x - randomWidth / 2,y  + randomWidth);
		// 360 / vertices is integer division, so with 7 sides the step is 51 and edges are drawn
		// at 0, 51, up to 357, which is 8 edges.
		for(double i = 0; i < 360; i += 360 / vertices )
		{
			obs.addPolarEdge(randomWidth, i);
		}
		obs.setFilled(true) ;
		obstacles.add(obs);
		return obs;
	}

	public void mouseClicked(MouseEvent e) {
		/* if the appropriate button was selected, then this
		 * mouse click adds or deletes an obstacle where the
		 * mouse was clicked
		 */
		
		if(inEditMode)
		{
			// While scan is walking the obstacle list, the new obstacle is held in tempObstacle
			// and only shown on the canvas once that walk for the current sample point ends.
			if (!isScanning) {
				add(makeRandomObstacle(e.getX(), e.getY()));
			}
			else if (isScanning) {
				tempObstacle = makeRandomObstacle(e.getX(), e.getY());
			}
		}
		else if (canDelete) {
			GPoint click = new GPoint(e.getX(), e.getY());
			/* the first three obstacles are the borders */
			for(int i = 3; i < obstacles.size(); i++)
			{
				if (obstacles.get(i).contains(click))
				{
					obstacles.get(i).setVisible(false);
					obstacles.remove(i);
					break;
				}
			}
		}
	}

	public void run() {
		t = new GTurtle(0, 300);
		t.setSize(TURTLE_SIZE);
		t.setColor(new Color(150, 150, 255));
		t.setDirection(0);
		add(t);
		/*This runs forever */
		int i = 0;
		while(true) {
			/* alternate the pen to draw a dashed path */
			if (isPath) {
				// The pen toggles on every step, so the path is drawn as dashes of one step
				// length.
				if (i % 2 == 0) {
					t.penDown();
				}
				else {
					t.penUp(); 
				}
			}
			else {
				t.penUp();
			}
			i++;
			
			// scan encodes the ring in the tens digit and the side in the ones digit. For example
			// 12 means ring 1 on the right, giving level 8 - 1 = 7 and a turn of 7 * 8 = 56
			// degrees. Nearer obstacles turn her harder.
			int info = scan();	
			int obsDir = info % 10;
			double level = maxLevel - info / 10;
			double turn =  level * TURN_DEGREES;
		
			/* Turn to face the best direction */
			if (obsDir == 0) {
				/* no obstacle -- keep going straight */
			}
			else if (obsDir == 1) {
				// An obstacle on the left makes her turn clockwise, away from it.
				t.setDirection(t.getDirection() - turn);
			}
			else if (obsDir == 2) {
				// An obstacle on the right makes her turn counterclockwise.
				t.setDirection(t.getDirection() + turn);
			}
			
			/* Step Forward */	
			t.setSpeed(speed);
			t.forward(stepDistance);
		}
	}
	
	/* Returns 0 if nothing was found; otherwise the tens encode the
	 * distance band and the last digit the side (1 left, 2 right).
	 */
	public int scan() {
		/*Deletes old scanDots */
		for (GRect rect: scanDots) {
			rect.setVisible(false);
			remove(rect);
		}
		scanDots.clear();
		/* initialize left and right counts to zero */
		int leftCount = 0;
		int rightCount = 0;
		// level starts at 10 and gains 10 per ring, so ring k (from 1) reports k * 10 plus the
		// side.
		int level = SCAN_DISTANCE_SKIP;
		/* loops through all distances up to SCAN_MAX */
		for(int i = SCAN_MIN_DISTANCE; i < SCAN_MAX_DISTANCE;
			i += SCAN_DISTANCE_SKIP) {
		
		/* loops from SCAN_ANGLE/2 to -SCAN_ANGLE/2, taking
		 * SCAN_ANGLE_SKIP steps per loop
		 */
			for (double theta = t.getDirection() + SCAN_ANGLE / 2.0; 
				theta >= (t.getDirection()  - SCAN_ANGLE / 2.0); 
				theta -= SCAN_ANGLE_SKIP) {
					
				/* compute the x and y values 
				 * of the point that we are looking at right now 
				 * using sin and cos and the given distance, i,
				 * and the current theta.
				 *  
				 */
				double x = t.getX() + i * Math.cos(Math.toRadians(theta));
				// Screen y grows downward, so the sine term is subtracted to keep angles
				// counterclockwise.
				double y = t.getY() - i * Math.sin(Math.toRadians(theta));
				GRect rect = new GRect(x, y,1,1);
				rect.setColor(Color.RED);
				rect.setFilled(true);
				t.sendToFront();
				scanDots.add(rect);
				if (isScanDots) {
					add(rect);
				}
				isScanning = true;
				/* loops through all obstacles */
				for (Obstacle obs : obstacles) {
					/* if this point is contained within our
					 * current obstacle and it the left side
					 * of turtle, then increments leftCount
					 */
					if ( theta > t.getDirection() && obs.contains(new GPoint(x,y)) ) {
						leftCount++;
						// A side needs at least 2 hits and strictly more hits than the other side,
						// so a single stray point never steers her.
						if (leftCount >= COUNT_MIN && leftCount > rightCount) {
							obs.addTrans();
							level++;
							isScanning = false;
							return level;
						}
					}
					/* if this point is contained within our
					 * current obstacle and it the right side
					 * of turtle, then increments rightCount
					 */
					else if ( theta <= t.getDirection() && obs.contains(new GPoint(x,y)) ) {
						rightCount++;
						if (rightCount >= COUNT_MIN && rightCount > leftCount) {
							obs.addTrans();
							level += 2;
							isScanning = false;
							return level;
						}		
					}
				}
				if(tempObstacle != null) {
					add(tempObstacle);
					tempObstacle = null;
				}
				isScanning = false;
			}
			// Ring-only level bump; the side digit is added only on return.
			level += SCAN_DISTANCE_SKIP;
		}
		// 0 means no side reached its threshold within 90 pixels, so she keeps straight.
		return 0;
	}

}

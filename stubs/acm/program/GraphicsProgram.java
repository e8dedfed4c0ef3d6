/*
 * Stand-in for the ACM program library, written for this project from its callers:
 * a window with a drawing canvas in the centre, a column of buttons on the left and a
 * row of buttons on top. The program is the listener for its buttons and the canvas.
 */
package acm.program;

import acm.graphics.GCanvas;
import acm.graphics.GObject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

public abstract class GraphicsProgram extends MouseAdapter implements ActionListener {
	public static final String NORTH = BorderLayout.NORTH;
	public static final String WEST = BorderLayout.WEST;

	private final GCanvas canvas = new GCanvas();
	private final JPanel northBar = new JPanel();
	private final JPanel westBar = new JPanel(new GridLayout(0, 1));
	private String title = "";

	/* Sets the program up, shows its window, then runs it on the calling thread */
	public void start(String[] args) {
		init();
		canvas.setPreferredSize(new Dimension(sizeConstant("APPLICATION_WIDTH"),
				sizeConstant("APPLICATION_HEIGHT")));
		JPanel westColumn = new JPanel(new BorderLayout());
		westColumn.add(westBar, BorderLayout.NORTH);
		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(canvas, BorderLayout.CENTER);
		frame.add(northBar, BorderLayout.NORTH);
		frame.add(westColumn, BorderLayout.WEST);
		frame.pack();
		frame.setVisible(true);
		run();
	}

	/* Reads the program's own public static size constant */
	private int sizeConstant(String name) {
		try {
			// A program without the constant throws here, unlike ACM, which falls back to a
			// default size.
			return (int) getClass().getField(name).getDouble(null);
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(getClass().getName() + " has no constant " + name, e);
		}
	}

	public void init() {
	}

	public void run() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/* Puts a component into the bar on the given side, NORTH or WEST */
	public void add(Component component, String side) {
		(NORTH.equals(side) ? northBar : westBar).add(component);
	}

	public void add(GObject object) {
		canvas.add(object);
	}

	public void remove(GObject object) {
		canvas.remove(object);
	}

	/* Mouse events on the canvas, in canvas coordinates, go to the listener */
	public void addMouseListeners(MouseListener listener) {
		canvas.addMouseListener(listener);
	}

	public void actionPerformed(ActionEvent e) {
	}
}

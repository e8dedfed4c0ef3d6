/*
 * Stand-in for the ACM graphics library, written for this project from its callers:
 * the drawing canvas of a GraphicsProgram. The last object added is drawn on top.
 */
package acm.graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class GCanvas extends JPanel {
	private static final long serialVersionUID = 1L;

	/* The program's thread and Swing's both change it, so it is only used under its own lock */
	private final List<GObject> objects = new ArrayList<GObject>();

	public GCanvas() {
		setBackground(Color.WHITE);
	}

	public void add(GObject object) {
		synchronized (objects) {
			objects.add(object);
		}
		object.canvas = this;
		repaint();
	}

	/* Nothing happens when the object is not on the canvas */
	public void remove(GObject object) {
		synchronized (objects) {
			if (!objects.remove(object)) {
				return;
			}
		}
		object.canvas = null;
		repaint();
	}

	void sendToFront(GObject object) {
		synchronized (objects) {
			// From the end, where the objects sent to the front are
			int index = objects.lastIndexOf(object);
			if (index >= 0) {
				objects.add(objects.remove(index));
			}
		}
		repaint();
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		synchronized (objects) {
			for (GObject object : objects) {
				if (object.isVisible()) {
					g.setColor(object.getColor());
					object.paint(g);
				}
			}
		}
	}
}

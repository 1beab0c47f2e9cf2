/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoDetailObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Part of the server stand-in (not the real server): draws an ECG record's leads as a PNG, one row
 * per lead on a grid, each trace scaled to its lead's range (no text, so no fonts are needed).
 */
final class EcgPicture {

	private static final int WIDTH = 1000;
	private static final int ROW = 120;
	private static final int GRID = 20;

	private EcgPicture() {
	}

	/** The samples of a lead string such as "12,-3,40"; empty for a null or empty string. */
	static int[] samples(String lead) {
		if (lead == null || lead.trim().isEmpty()) {
			return new int[0];
		}
		String[] parts = lead.split(",");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Integer.parseInt(parts[i].trim());
		}
		return values;
	}

	static byte[] draw(List<EcgInfoDetailObject> leads) throws IOException {
		int rows = leads == null || leads.isEmpty() ? 1 : leads.size();
		BufferedImage image = new BufferedImage(WIDTH, rows * ROW, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(new Color(255, 205, 205));
		for (int x = 0; x < image.getWidth(); x += GRID) {
			g.drawLine(x, 0, x, image.getHeight());
		}
		for (int y = 0; y < image.getHeight(); y += GRID) {
			g.drawLine(0, y, image.getWidth(), y);
		}
		for (int row = 0; leads != null && row < leads.size(); row++) {
			EcgInfoDetailObject lead = leads.get(row);
			int[] values = samples(lead.getEcgLead());
			int top = row * ROW;
			if (values.length < 2) {
				continue;
			}
			double min = number(lead.getRangeMin(), Double.NaN);
			double max = number(lead.getRangeMax(), Double.NaN);
			if (Double.isNaN(min) || Double.isNaN(max) || max <= min) {
				min = max = values[0];
				for (int v : values) {
					min = Math.min(min, v);
					max = Math.max(max, v);
				}
				max = max == min ? min + 1 : max;
			}
			g.setColor(Color.BLACK);
			g.setStroke(new BasicStroke(1.2f));
			int[] xs = new int[values.length];
			int[] ys = new int[values.length];
			for (int i = 0; i < values.length; i++) {
				xs[i] = (int) Math.round(i * (WIDTH - 1.0) / (values.length - 1));
				ys[i] = top + ROW - 1 - (int) Math.round((values[i] - min) * (ROW - 2) / (max - min));
			}
			g.drawPolyline(xs, ys, values.length);
		}
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	static double number(String text, double fallback) {
		try {
			return Double.parseDouble(text);
		} catch (RuntimeException e) {
			return fallback;
		}
	}
}

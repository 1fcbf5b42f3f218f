/*
 * Drives MirrorDraw against panels whose graphics paint into an in-memory image, so each test can
 * read pixels back after a draw. Graphics reach MirrorDraw through setG or, in the last two tests,
 * through a COMPONENT_RESIZED event dispatched to the panel. The getters then show how colour,
 * angle and radius carry over between draw calls and wrap at their maxima.
 */
package com.velronix.mirrordraw.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * Tests MirrorDraw's drawing, the state it carries between calls, and its resize listener.
 */
class MirrorDrawTest
{
    private static final int WHITE = Color.WHITE.getRGB();

    /**
     * Panel of the given width whose graphics draw into a white image.
     */
    private static class ImagePanel extends JPanel
    {
        /**
         * Starts all white, so any pixel other than WHITE is ink from a draw.
         */
        final BufferedImage image;

        ImagePanel(int width)
        {
            // Sized directly because the panel is never laid out; this width sets where the mirror
            // lands, at width - x.
            setSize(width, 100);
            image = new BufferedImage(width, 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, 100);
        }

        @Override
        public Graphics getGraphics()
        {
            // Each call hands out a fresh Graphics2D on the same image, so whichever one
            // MirrorDraw holds, its strokes end up in image.
            return image.createGraphics();
        }
    }

    private static void resize(JPanel panel)
    {
        // dispatchEvent delivers the event synchronously to the panel's component listeners, so
        // its effect holds by the next statement.
        panel.dispatchEvent(new ComponentEvent(panel, ComponentEvent.COMPONENT_RESIZED));
    }

    @Test
    void drawPutsBurstAndMirrorAndAdvancesState()
    {
        ImagePanel panel = new ImagePanel(400);
        MirrorDraw mirrorDraw = new MirrorDraw(panel);
        mirrorDraw.setG(panel.getGraphics());

        mirrorDraw.draw(100, 50);

        // The segments at 0 to 2 degrees run flat to about (125, 50), the third one in (2, 2, 2);
        // the fifth, at 4 degrees, ends at (128, 51). Each mirror is the reflection, from 300.
        assertEquals(new Color(2, 2, 2).getRGB(), panel.image.getRGB(120, 50));
        assertEquals(new Color(4, 4, 4).getRGB(), panel.image.getRGB(128, 51));
        assertEquals(new Color(4, 4, 4).getRGB(), panel.image.getRGB(400 - 128, 51));
        assertNotEquals(WHITE, panel.image.getRGB(300, 50));
        // No ink at x = 130, which bounds how far the burst reaches from the press point.
        assertEquals(WHITE, panel.image.getRGB(130, 50));
        assertEquals(10, mirrorDraw.getColor_red());
        assertEquals(10, mirrorDraw.getColor_green());
        assertEquals(10, mirrorDraw.getColor_blue());
        assertEquals(10, mirrorDraw.getAngle());
        // 25..29, then 0..4, leaves 5.
        assertEquals(5, mirrorDraw.getRadius());
    }

    @Test
    void drawCarriesStateOverAndWrapsByModulo()
    {
        ImagePanel panel = new ImagePanel(400);
        MirrorDraw mirrorDraw = new MirrorDraw(panel);
        mirrorDraw.setG(panel.getGraphics());
        mirrorDraw.draw(100, 50);
        mirrorDraw.draw(100, 50);
        assertEquals(20, mirrorDraw.getColor_red());
        assertEquals(20, mirrorDraw.getAngle());
        assertEquals(15, mirrorDraw.getRadius());

        // From here the expected values follow three segments of one incrementor step each,
        // wrapped by the maximum: red 0 + 3 × 7 = 21 → 5, green 20 + 300 = 320 → 64, blue stays
        // 20, angle 15 → 1, radius 6 → 1.
        mirrorDraw.setMAX_drawCount(3);
        mirrorDraw.setColor_red(0);
        mirrorDraw.setColor_red_incrementor(7);
        mirrorDraw.setMAX_color_red(16);
        mirrorDraw.setColor_green_incrementor(100);
        mirrorDraw.setColor_blue_incrementor(0);
        mirrorDraw.setAngle(0);
        mirrorDraw.setAngle_incrementor(5);
        mirrorDraw.setMAX_angle(7);
        mirrorDraw.setRadius(0);
        mirrorDraw.setRadius_incrementor(2);
        mirrorDraw.setMAX_radius(5);
        mirrorDraw.draw(100, 50);

        assertEquals(21 % 16, mirrorDraw.getColor_red());
        assertEquals(320 % 256, mirrorDraw.getColor_green());
        assertEquals(20, mirrorDraw.getColor_blue());
        assertEquals(15 % 7, mirrorDraw.getAngle());
        assertEquals(6 % 5, mirrorDraw.getRadius());
    }

    @Test
    void resizeHandsComponentGraphicsToDraw()
    {
        ImagePanel panel = new ImagePanel(400);
        MirrorDraw mirrorDraw = new MirrorDraw(panel);

        resize(panel);
        // No setG here, so only the resize event can have given MirrorDraw graphics; ink at both
        // 100 and its mirror 300 shows it did.
        mirrorDraw.draw(100, 50);

        assertNotEquals(WHITE, panel.image.getRGB(100, 50));
        assertNotEquals(WHITE, panel.image.getRGB(300, 50));
    }

    @Test
    void setComponentMovesMirrorAndGraphicsToNewComponent()
    {
        ImagePanel first = new ImagePanel(400);
        ImagePanel second = new ImagePanel(200);
        MirrorDraw mirrorDraw = new MirrorDraw(first);

        mirrorDraw.setComponent(second);
        // Resizing the old panel after the switch must not pull drawing back: ink lands at 150 on
        // the 200-wide panel, the mirror of 50, while the first panel stays white.
        resize(first);
        mirrorDraw.draw(50, 50);

        assertNotEquals(WHITE, second.image.getRGB(150, 50));
        assertEquals(WHITE, first.image.getRGB(50, 50));
    }
}

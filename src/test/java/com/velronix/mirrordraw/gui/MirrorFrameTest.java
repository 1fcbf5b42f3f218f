/*
 * Runs the program from MirrorFrame.main on a real display, finds the frame it showed, and drives
 * its panel with a java.awt.Robot. start records the panel's on-screen origin, mouse turns panel
 * coordinates into screen moves and presses, and inkNear checks a screen capture for any non-white
 * pixel. close disposes the frame after each test.
 */
package com.velronix.mirrordraw.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the program through MirrorFrame.main and draws in its panel with the mouse.
 */
class MirrorFrameTest
{
    private Robot robot;
    private MirrorFrame frame;
    private MirrorPanel panel;
    private Point origin;

    @BeforeEach
    void start() throws Exception
    {
        robot = new Robot();
        MirrorFrame.main(new String[0]);
        // main only queues the frame's creation, so waiting for idle lets it show before the
        // lookup.
        robot.waitForIdle();
        EventQueue.invokeAndWait(() ->
            {
                for (Frame shown : Frame.getFrames())
                {
                    // getFrames can still list frames from earlier tests, so only a showing
                    // MirrorFrame is taken.
                    if (shown instanceof MirrorFrame && shown.isShowing())
                    {
                        frame = (MirrorFrame) shown;
                        // Relies on the panel being the content pane's first child, which is where
                        // MirrorFrame's constructor adds it.
                        panel = (MirrorPanel) frame.getContentPane().getComponent(0);
                        origin = panel.getLocationOnScreen();
                    }
                }
            });
        robot.waitForIdle();
    }

    @AfterEach
    void close() throws Exception
    {
        EventQueue.invokeAndWait(() -> frame.dispose());
    }

    private void mouse(int event, int x, int y)
    {
        robot.mouseMove(origin.x + x, origin.y + y);
        // An event of 0 moves without pressing, so a held button stays down during a drag.
        if (event != 0)
        {
            robot.mousePress(event);
        }
        robot.waitForIdle();
    }

    private boolean inkNear(int x, int y)
    {
        // A 7 by 7 square centred on the point, from x - 3 to x + 3, tolerates small offsets in
        // where strokes land; anything covering the window on screen shows up here too.
        BufferedImage shot = robot.createScreenCapture(new Rectangle(origin.x + x - 3, origin.y + y - 3, 7, 7));
        for (int i = 0; i < 7; i++)
        {
            for (int j = 0; j < 7; j++)
            {
                if (shot.getRGB(i, j) != Color.WHITE.getRGB())
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void mainShowsWindowHoldingPanel()
    {
        assertEquals("MirrorDraw", frame.getTitle());
        assertTrue(panel.isShowing());
        assertEquals(new Dimension(400, 300), panel.getSize());
        assertFalse(inkNear(100, 50));
    }

    @Test
    void pressDrawsBurstAndMirror()
    {
        mouse(InputEvent.BUTTON1_DOWN_MASK, 100, 50);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();

        assertTrue(inkNear(100, 50));
        assertTrue(inkNear(300, 50));
        // Far from both the burst at 100 and its mirror at 300, so this spot stays blank.
        assertFalse(inkNear(200, 150));
    }

    @Test
    void dragDrawsBurstsAlongTheWay()
    {
        mouse(InputEvent.BUTTON1_DOWN_MASK, 40, 150);
        for (int x = 50; x <= 160; x += 10)
        {
            mouse(0, x, 150);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();

        assertTrue(inkNear(100, 150));
        assertTrue(inkNear(160, 150));
        // 240 is the mirror of the last drag point, 160, across the 400-wide panel.
        assertTrue(inkNear(400 - 160, 150));
    }
}

/*
 * Sends every mouse press and drag point in a white panel to one MirrorDraw, which draws a burst
 * of lines there and their mirror image across the panel's vertical centre. The MirrorDraw gets
 * this panel, so its Graphics comes from the panel and is replaced whenever the panel is resized.
 */
package com.velronix.mirrordraw.gui;

import com.velronix.mirrordraw.core.MirrorDraw;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class MirrorPanel extends JPanel
{
    private MirrorDraw mirrorDraw;

    public MirrorPanel()
    {
        initComponents();
        this.mirrorDraw = new MirrorDraw(this);
    }

    private void initComponents()
    {
        this.setBackground(Color.white);
        addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent evt)
                {
                    panel_MousePressedEvent(evt);
                }
            });
        addMouseMotionListener(new MouseMotionAdapter()
            {
                @Override
                public void mouseDragged(MouseEvent evt)
                {
                    panel_MouseDraggedEvent(evt);
                }
            });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The gap asks for 400 wide (300 tall below) but can stretch to Short.MAX_VALUE; mirroring
        // uses the current width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE));
    }

    private void panel_MousePressedEvent(MouseEvent evt)
    {
        // Each call draws MAX_drawCount segment pairs, carrying colour, radius and angle over from
        // the last call.
        mirrorDraw.draw(evt.getX(), evt.getY());
    }

    private void panel_MouseDraggedEvent(MouseEvent evt)
    {
        mirrorDraw.draw(evt.getX(), evt.getY());
    }
}

package com.velronix.mirrordraw.gui;

import java.awt.EventQueue;

import javax.swing.JFrame;

/**
 * Main window of the program: holds a MirrorPanel and starts it.
 */
public class MirrorFrame extends JFrame
{
    public MirrorFrame()
    {
        super("MirrorDraw");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        add(new MirrorPanel());
        pack();
    }

    public static void main(String[] args)
    {
        EventQueue.invokeLater(() -> new MirrorFrame().setVisible(true));
    }
}

package com.velronix.mirrordraw.core;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

/**
 * Draws bursts of coloured line segments from a point, each paired with a mirror image about the
 * component's vertical centre line. Colour, radius and angle carry over between calls.
 */
public class MirrorDraw
{
    private JComponent component;
    /**
     * Set only by setG or by the resize listener. It must be non-null before draw is called.
     */
    private Graphics g;
    
    private int drawCount;
    private int MAX_drawCount;
    
    private int color_red;
    private int color_green;
    private int color_blue;
    
    private int color_red_incrementor;
    private int color_green_incrementor;
    private int color_blue_incrementor;
    
    private int MAX_color_red;
    private int MAX_color_green;
    private int MAX_color_blue;
    
    private int radius;
    private int radius_incrementor;
    private int MAX_radius;

    private int angle;
    private int angle_incrementor;
    private int MAX_angle;

    private int calculatedX;
    private int calculatedY;

    /**
     * Keeps every instance tied to a component, which the public constructor needs in order to
     * attach its resize listener.
     */
    private MirrorDraw()
    {
    }
    public MirrorDraw(JComponent component)
    {
        // Default Properties
        color_blue = 0;
        color_green = 0;
        color_red = 0;
        
        // Channels wrap by modulo, so 256 keeps each one in 0..255 as Color requires. A larger
        // maximum lets a channel reach values Color rejects, and zero makes the modulo throw
        // ArithmeticException.
        MAX_color_blue = 256;
        MAX_color_green = 256;
        MAX_color_red = 256;
        
        color_blue_incrementor = 1;
        color_green_incrementor = 1;
        color_red_incrementor = 1;
        
        // Radius runs 25..29 and then wraps to 0, since 29 + 1 = 30 and 30 % 30 = 0.
        radius = 25;
        radius_incrementor = 1;
        MAX_radius = 30;

        angle = 0;
        angle_incrementor = 1;
        // Angle steps 0..90 and then wraps back to 0.
        MAX_angle = 91;
        
        drawCount = 0;
        MAX_drawCount = 10;
        // component must be non-null because the listener is added to it right away.
        this.component = component;
        // Adds component listener on the given component
        this.component.addComponentListener(new ComponentAdapter() 
            {
                // The listener stays on the constructor's component but reads getComponent() when
                // it fires, so after setComponent it takes graphics from the new one.
                @Override
                public void componentResized(ComponentEvent e) 
                {
                    super.componentResized(e);
                    // update Graphics object when
                    // the component is resized, releasing the one it replaces
                    if (getG() != null)
                    {
                        getG().dispose();
                    }
                    setG(getComponent().getGraphics());
                }
            });
    }
    
    /**
     * Draws MAX_drawCount segment pairs starting at (x, y), advancing colour, radius and angle
     * after each pair.
     */
    public void draw(int x, int y)
    {
        // Only the counter restarts here. Colour, radius and angle continue from the previous
        // call, so repeated calls keep cycling.
        drawCount = 0;
        while(drawCount < MAX_drawCount)
        {
            g.setColor(new Color(color_red, color_green, color_blue));
            calculatedX = (int) (x + radius * Math.cos(Math.toRadians(angle)));
            // The y offset is radius * sin(angle) before truncation. With x 100, y 50, radius 25
            // and angle 0, the end point is (125, 50).
            calculatedY = (int)((calculatedX - x) * Math.tan(Math.toRadians(angle)) + y);
            g.drawLine(x, y, calculatedX, calculatedY);
            
            // The mirror segment is the first one reflected about the vertical centre line: it runs
            // from (width - x, y) to (width - calculatedX, calculatedY). With width 400 and x 100,
            // it starts at x 300.
            calculatedX = component.getWidth() - calculatedX;
            g.drawLine(component.getWidth() - x, y, calculatedX, calculatedY);
            
            // Java % keeps the sign of the dividend, so a negative incrementor can produce a
            // negative channel.
            color_red = (color_red + color_red_incrementor) % MAX_color_red;
            color_green = (color_green + color_green_incrementor) % MAX_color_green;
            color_blue = (color_blue + color_blue_incrementor) % MAX_color_blue;
            
            radius = (radius + radius_incrementor) % MAX_radius;
            angle = (angle + angle_incrementor) % MAX_angle;
            drawCount++;
        }
    }
    /**
    * @return the component
    */
    public JComponent getComponent()
    {
        return component;
    }

    /**
    * @param component the component to set
    */
    public void setComponent(JComponent component)
    {
        this.component = component;
    }

    /**
    * @return the g
    */
    public Graphics getG()
    {
        return g;
    }

    /**
    * @param g the g to set
    */
    public void setG(Graphics g)
    {
        this.g = g;
    }

    /**
    * @return the drawCount
    */
    public int getDrawCount()
    {
        return drawCount;
    }

    /**
    * @param drawCount the drawCount to set
    */
    public void setDrawCount(int drawCount)
    {
        this.drawCount = drawCount;
    }

    /**
    * @return the MAX_drawCount
    */
    public int getMAX_drawCount()
    {
        return MAX_drawCount;
    }

    /**
    * @param MAX_drawCount the MAX_drawCount to set
    */
    public void setMAX_drawCount(int MAX_drawCount)
    {
        this.MAX_drawCount = MAX_drawCount;
    }

    /**
    * @return the color_red
    */
    public int getColor_red()
    {
        return color_red;
    }

    /**
    * @param color_red the color_red to set
    */
    public void setColor_red(int color_red)
    {
        this.color_red = color_red;
    }

    /**
    * @return the color_green
    */
    public int getColor_green()
    {
        return color_green;
    }

    /**
    * @param color_green the color_green to set
    */
    public void setColor_green(int color_green)
    {
        this.color_green = color_green;
    }

    /**
    * @return the color_blue
    */
    public int getColor_blue()
    {
        return color_blue;
    }

    /**
    * @param color_blue the color_blue to set
    */
    public void setColor_blue(int color_blue)
    {
        this.color_blue = color_blue;
    }

    /**
    * @return the color_red_incrementor
    */
    public int getColor_red_incrementor()
    {
        return color_red_incrementor;
    }

    /**
    * @param color_red_incrementor the color_red_incrementor to set
    */
    public void setColor_red_incrementor(int color_red_incrementor)
    {
        this.color_red_incrementor = color_red_incrementor;
    }

    /**
    * @return the color_green_incrementor
    */
    public int getColor_green_incrementor()
    {
        return color_green_incrementor;
    }

    /**
    * @param color_green_incrementor the color_green_incrementor to set
    */
    public void setColor_green_incrementor(int color_green_incrementor)
    {
        this.color_green_incrementor = color_green_incrementor;
    }

    /**
    * @return the color_blue_incrementor
    */
    public int getColor_blue_incrementor()
    {
        return color_blue_incrementor;
    }

    /**
    * @param color_blue_incrementor the color_blue_incrementor to set
    */
    public void setColor_blue_incrementor(int color_blue_incrementor)
    {
        this.color_blue_incrementor = color_blue_incrementor;
    }

    /**
    * @return the MAX_color_red
    */
    public int getMAX_color_red()
    {
        return MAX_color_red;
    }

    /**
    * @param MAX_color_red the MAX_color_red to set
    */
    public void setMAX_color_red(int MAX_color_red)
    {
        this.MAX_color_red = MAX_color_red;
    }

    /**
    * @return the MAX_color_green
    */
    public int getMAX_color_green()
    {
        return MAX_color_green;
    }

    /**
    * @param MAX_color_green the MAX_color_green to set
    */
    public void setMAX_color_green(int MAX_color_green)
    {
        this.MAX_color_green = MAX_color_green;
    }

    /**
    * @return the MAX_color_blue
    */
    public int getMAX_color_blue()
    {
        return MAX_color_blue;
    }

    /**
    * @param MAX_color_blue the MAX_color_blue to set
    */
    public void setMAX_color_blue(int MAX_color_blue)
    {
        this.MAX_color_blue = MAX_color_blue;
    }

    /**
    * @return the radius
    */
    public int getRadius()
    {
        return radius;
    }

    /**
    * @param radius the radius to set
    */
    public void setRadius(int radius)
    {
        this.radius = radius;
    }

    /**
    * @return the radius_incrementor
    */
    public int getRadius_incrementor()
    {
        return radius_incrementor;
    }

    /**
    * @param radius_incrementor the radius_incrementor to set
    */
    public void setRadius_incrementor(int radius_incrementor)
    {
        this.radius_incrementor = radius_incrementor;
    }

    /**
    * @return the MAX_radius
    */
    public int getMAX_radius()
    {
        return MAX_radius;
    }

    /**
    * @param MAX_radius the MAX_radius to set
    */
    public void setMAX_radius(int MAX_radius)
    {
        this.MAX_radius = MAX_radius;
    }

    /**
    * @return the angle
    */
    public int getAngle()
    {
        return angle;
    }

    /**
    * @param angle the angle to set
    */
    public void setAngle(int angle)
    {
        this.angle = angle;
    }

    /**
    * @return the angle_incrementor
    */
    public int getAngle_incrementor()
    {
        return angle_incrementor;
    }

    /**
    * @param angle_incrementor the angle_incrementor to set
    */
    public void setAngle_incrementor(int angle_incrementor)
    {
        this.angle_incrementor = angle_incrementor;
    }

    /**
    * @return the MAX_angle
    */
    public int getMAX_angle()
    {
        return MAX_angle;
    }

    /**
    * @param MAX_angle the MAX_angle to set
    */
    public void setMAX_angle(int MAX_angle)
    {
        this.MAX_angle = MAX_angle;
    }
}

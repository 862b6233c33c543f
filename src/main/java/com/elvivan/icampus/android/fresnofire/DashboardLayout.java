package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places the visible children in a grid of equal cells, sized from the largest child found in
 * onMeasure. GONE children take no cell and leave no gap.
 */
public class DashboardLayout extends ViewGroup
{
    // FIXME: currently assumes that children have identical dimensions.
    private int maxChildWidth = 0;
    private int maxChildHeight = 0;
    
    public DashboardLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
    }

    public DashboardLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {   
        final int width = r - l;
        final int height = b - t;
        
        final int childCount = getChildCount();
        
        // compute number of visible children
        int numVisible = 0;
        for (int i = 0; i < childCount; i++)
        {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) ++numVisible;
        }
        // With no visible children there is nothing to place.
        if (numVisible == 0) return;
        
        // find the column count whose horizontal padding best matches the vertical padding
        // iterate over possible horizontal cell counts
        int hPadding = 0;
        int vPadding = 0;
        int minError = Integer.MAX_VALUE;
        // Starts at 2 so the first candidate is 3 columns. The first candidate always beats
        // MAX_VALUE, so the search never settles below 3 columns. It stops at the first count
        // whose error does not shrink.
        int cellCountH = 2;
        while (true)
        {
            cellCountH += 1;
            
            hPadding = (width - maxChildWidth*cellCountH) / (cellCountH+1);
            // The vertical padding here always assumes 3 rows, whatever the child count.
            vPadding = (height - maxChildHeight*3) / 4;
            
            int error = Math.abs(vPadding - hPadding);
            
            // no extra penalty when the grid isn't filled exactly
            if (3*cellCountH != numVisible) error *= 1;
            
            if (error < minError) minError = error;
            else              break;
        }
        
        // step back to the last count that improved the fit
        cellCountH -= 1;
        
        // number of rows used in the horizontal cell layout
        final int cellCountV = ((numVisible-1) / cellCountH) + 1;
        
        // figure out cell width
        hPadding = (width - maxChildWidth*cellCountH) / (cellCountH+1);
        vPadding = maxChildHeight;
        // Padding is clamped at 0 when the children are wider than their share, so the cells then
        // split the width evenly. For example, width 480 with 3 columns gives cellW 160.
        hPadding = Math.max(0, hPadding);
        
        final int cellW = (width - hPadding*(cellCountH+1)) / cellCountH;
        
        // HACK: fixed vertical padding of 60
        final int cellH = (height - 60*(cellCountV+1)) / cellCountV;
        
        int childIndex = 0;
        for (int i = 0; i < childCount; i++)
        {
            final View child = this.getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            
            final int row = childIndex / cellCountH;
            final int col = childIndex % cellCountH;
            childIndex++;
            
            final int cellX = (col+1)*hPadding + col*cellW;
            
            // HACK: fixed vertical padding of 60
            final int cellY = 60*(row+1) + row*cellH;
            
            int hPosition = cellX + cellW;
            // With no padding, the last column is stretched to the layout's width, so the remainder
            // from the integer division is not left as a strip.
            if ((hPadding == 0) && (col == (cellCountH - 1))) hPosition = width;
            
            child.layout(cellX, cellY, hPosition, cellY + cellH);
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Reset on every pass because the maxima are accumulated across the children below.
        maxChildWidth = 0;
        maxChildHeight = 0;
        
        // calculate width and height of the largest child
        final int widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        final int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            final View child = this.getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            
            // AT_MOST lets each child report its natural size, up to the given size.
            child.measure(widthSpec, heightSpec);
            
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        
        // measure all children again
        final int specW = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
        final int specH = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
        // The second pass forces every visible child to the largest size found, so all cells hold
        // children of the same dimensions.
        for (int i = 0; i < childCount; i++)
        {
            final View child = this.getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            
            child.measure(specW, specH);
        }
       
        // Reports the largest child's size, limited or overridden by the parent's spec.
        int width = resolveSize(maxChildWidth, widthMeasureSpec);
        int height = resolveSize(maxChildHeight, heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }
}

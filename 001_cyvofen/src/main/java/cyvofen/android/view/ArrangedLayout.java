/*
 * Stacks children vertically as a form. FILL children take whole lines, while runs of LABEL, VALUE
 * and UNIT children form rows with a label column at the left, a value column after it and a unit
 * column at the right edge. Measuring groups row children into Row objects and fixes column widths
 * per group, with each ArrangedSeparator ending a group. It stores each child's row height, value
 * right edge and unit column width in its LayoutParams, which onLayout then reads, so a measure
 * pass must come first. Every child needs this class's LayoutParams, because both passes cast to
 * it unchecked.
 */
package cyvofen.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cyvofen.service.R;

public class ArrangedLayout extends XKBaseViewGroup{
    public static enum ContentType{FILL, LABEL, VALUE, UNIT}

    public static class LayoutParams extends ViewGroup.LayoutParams{
    	public ContentType contentType = ContentType.FILL;
    	/**
    	 * Pixel values written while measuring and read back in onLayout.
    	 */
    	private int areaHeight;
    	private int valueRight;
    	private int unitWidth;

    	public LayoutParams(Context c, AttributeSet attrs) {
    		// Starts at 0 by 0, so if reading the size attributes below throws, the params keep
    		// that size and only contentType gets set.
    		super(0, 0);
    		// 读取布局的宽和高
    		try {
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(c, attrs);
                this.width = lp.width;
                this.height = lp.height;
    		}
    		catch (Throwable e) {
    		}
    		// 取得自定义参数
    		TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ArrangedLayout_Layout);
    		// 1, 2 and 3 pick LABEL, VALUE and UNIT. 0, a missing attribute or any other number
    		// gives FILL.
    		switch (a.getInt(R.styleable.ArrangedLayout_Layout_layout_contentType,0)) {
    			case 1: this.contentType = ContentType.LABEL; break;
    			case 2: this.contentType = ContentType.VALUE; break;
    			case 3: this.contentType = ContentType.UNIT; break;
    			default: this.contentType = ContentType.FILL; break;
    		}
    		a.recycle();
    	}
    	public LayoutParams(int width, int height) {
    		super(width, height);
    	}
    	public LayoutParams(ViewGroup.LayoutParams p) {
    		super(p);
    	}
    	public LayoutParams(ViewGroup.MarginLayoutParams source) {
    		super(source);
    	}
    }

    private int horizontalGap = (int)dip.$10;
    private int verticalGap = (int)dip.$10;
    private int labelMaxWidth = 0;
    private boolean unitIndentation = true;

    public ArrangedLayout(Context c, AttributeSet attrs) {
    	this(c, attrs, 0);
    }

    public ArrangedLayout(Context c, AttributeSet attrs, int defStyle) {
    	super(c, attrs,defStyle);
        // Field initializers have already run once super returns, so the dip.$10 values act as
        // defaults when an attribute is absent.
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ArrangedLayout);
        this.horizontalGap = a.getDimensionPixelSize(R.styleable.ArrangedLayout_horizontalGap, this.horizontalGap);
        this.verticalGap = a.getDimensionPixelSize(R.styleable.ArrangedLayout_verticalGap, this.verticalGap);
        this.unitIndentation = a.getBoolean(R.styleable.ArrangedLayout_unitIndentation, true);
        a.recycle();
    }

    public ArrangedLayout(Context c) {
        super(c);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentWidth = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        // topY is the top of the current line and lastHeight its tallest child so far. Only LABEL
        // and FILL children move topY past the previous line plus verticalGap; VALUE and UNIT
        // children stay on the line their label opened.
        int topY = paddingTop;
        int lastHeight = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams clp = (LayoutParams)child.getLayoutParams();

            // GONE children get an off-screen rect and leave topY and lastHeight untouched, so
            // they take no space.
            if (child.getVisibility() == View.GONE) {
                child.layout(-100, -100, -100, -100);
                continue;
            }

            switch (clp.contentType) {
	            case FILL: {
	            	int cl;
	            	int ct;
	            	int cr;
	            	int cb;

	            	if (lastHeight > 0) {
	            		topY += lastHeight + verticalGap;
	            	}

					if (child instanceof ArrangedSeparator) {
		    			cl = paddingLeft;
		    			ct = topY;
		    			cr = parentWidth - paddingRight;
		    			cb = topY + child.getMeasuredHeight();
			    		lastHeight = child.getMeasuredHeight();
					}
					else {
		    			// Centred in the padded width unless MATCH_PARENT. For example, width 400,
		    			// padding 20 each side and measured width 100 give cl = (400+20-20-100)/2
		    			// = 150 and cr = 250, centred on 200.
		    			cl = clp.width==LayoutParams.MATCH_PARENT ? paddingLeft : (parentWidth + paddingLeft - paddingRight - (clp.width>0 ? clp.width : child.getMeasuredWidth()))/2;
		    			ct = topY;
		    			cr = clp.width==LayoutParams.MATCH_PARENT ? parentWidth - paddingRight : cl + (clp.width>0 ? clp.width : child.getMeasuredWidth());
		    			cb = ct + (lastHeight = clp.height>0 ? clp.height : child.getMeasuredHeight());
					}

		            switch (child.getVisibility()) {
		            case View.VISIBLE:
		                child.layout(cl, ct, cr, cb);
		                break;
		            // Moved off-screen, but lastHeight is already set, so its space stays
		            // reserved.
		            case View.INVISIBLE:
		                child.layout(-100, -100, -100, -100);
		                break;
		            case View.GONE:
		                lastHeight = 0;
		                topY -= verticalGap;
		                break;
		            }
		        } break;

		        case LABEL: {
	            	int cl;
	            	int ct;
	            	int cr;
	            	int cb;

	            	if (lastHeight > 0) {
	            		topY += lastHeight + verticalGap;
	            		lastHeight = 0;
	            	}

	    			cl = paddingLeft;
	    			// Centred in the row height: areaHeight 60 and measured height 40 put the top
	    			// 10 below topY.
	    			ct = topY + (clp.areaHeight - child.getMeasuredHeight())/2;
	    			cr = cl + child.getMeasuredWidth();
	    			cb = ct + child.getMeasuredHeight();

	                child.layout(cl, ct, cr, cb);
                	lastHeight = Math.max(lastHeight, child.getMeasuredHeight());
	            } break;

		        case VALUE: {
	            	int cl;
	            	int ct;
	            	int cr;
	            	int cb;

	    			// Starts after the widest label plus one gap and ends at the valueRight worked
	    			// out while measuring.
	    			cl = labelMaxWidth + paddingLeft + horizontalGap;
	    			ct = topY + (clp.areaHeight - child.getMeasuredHeight())/2;
	    			cr = clp.valueRight;
	    			cb = ct + child.getMeasuredHeight();

	                child.layout(cl, ct, cr, cb);
                	lastHeight = Math.max(lastHeight, child.getMeasuredHeight());
	            } break;

		        case UNIT: {
	            	int cl;
	            	int ct;
	            	int cr;
	            	int cb;

	    			// Centred in a unitWidth-wide column ending at the right padding. For example,
	    			// width 400, padding 20, unitWidth 60 and measured width 40 give cl = 380 - 50
	    			// = 330 and cr = 370.
	    			cl = parentWidth - paddingRight - (clp.unitWidth+child.getMeasuredWidth())/2;
	    			ct = topY + (clp.areaHeight-child.getMeasuredHeight())/2;
	    			cr = cl + child.getMeasuredWidth();
	    			cb = ct + child.getMeasuredHeight();

	                child.layout(cl, ct, cr, cb);
                	lastHeight = Math.max(lastHeight, child.getMeasuredHeight());
	            } break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	/*** 当前节点宽度 & 子节点总高度 ***/
        int parentWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Uses only the width size; the width mode and the whole height spec are ignored, and the
        // height is the sum of the content.
        int parentMaxHeight = evaluateMaxSize(parentWidthSize);
        setMeasuredDimension(parentWidthSize, parentMaxHeight);
    }

    private int evaluateMaxSize(int parentWidthSize) {
        int parentMaxHeight = getPaddingTop() + getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int fillMaxWidth = parentWidthSize - paddingLeft - getPaddingRight();
        int fillMaxWidthSpec = MeasureSpec.makeMeasureSpec(fillMaxWidth, MeasureSpec.EXACTLY);

        List<Row> list = new ArrayList<Row>();
        List<Row> allList = new ArrayList<Row>();
        Row row = null;

        /*** 对每个子节点进行测量 ***/
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            LayoutParams clp = (LayoutParams)child.getLayoutParams();

            switch (clp.contentType) {
            case FILL: {
                // A spec of 0 is UNSPECIFIED with size 0, so the child picks its own height.
                child.measure(fillMaxWidthSpec, 0);
				// Queues the open row and fixes the group's column widths before any row after the
				// separator is read.
				if (child instanceof ArrangedSeparator) {
		            if (row != null) {
		            	list.add(row);
		            	row = null;
		            }
		            evaluateMaxSize(paddingLeft, fillMaxWidth, list, allList);
                	if (child.getVisibility() != View.GONE)
                		parentMaxHeight += child.getMeasuredHeight();
				}
				else {
            		// A positive layout height overrides the measured one, just as onLayout does.
            		if (child.getVisibility() != View.GONE)
            			parentMaxHeight += (clp.height>0 ? clp.height : child.getMeasuredHeight());
                	clp.areaHeight = child.getMeasuredHeight();
				}
                if (child.getVisibility() != View.GONE)
                	parentMaxHeight += verticalGap;
            } break;
            // Each LABEL opens a new row. VALUE and UNIT join the open row, or start one with no
            // label if none is open.
            case LABEL:
	            if (row != null) {
	            	list.add(row);
	            }
	            (row = new Row()).setLabel(child);
	            break;
            case VALUE:
	            if (row == null) row = new Row();
	            row.setValue(child);
	            break;
            case UNIT:
	            if (row == null) row = new Row();
	            row.setUnit(child);
	            break;
            default:
                break;
            }
        }

        if (row != null) {
        	list.add(row);
        }
		evaluateMaxSize(paddingLeft, fillMaxWidth, list, allList);

        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            LayoutParams vlp = (LayoutParams)child.getLayoutParams();
        	// For example, valueRight 310, labelMaxWidth 80, gap 10 and paddingLeft 20 give a
        	// value width of 200. FILL children get the full padded width instead.
        	int widthSize = vlp.valueRight - labelMaxWidth - horizontalGap - paddingLeft;
        	if (vlp.contentType == ContentType.FILL) widthSize = fillMaxWidth;
        	// Labels and units have no valueRight, so their size comes out negative: they are measured
        	// unspecified, at their natural width, as the platforms this was written for did with it.
        	int childWidthSpec = widthSize < 0 ? 0 : MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        	child.measure(childWidthSpec, 0);
        }

        // Row heights are retaken from the second-pass sizes, since a value measured to an exact
        // width can grow taller. Each row adds its height plus a gap, and the trailing gap is
        // removed afterwards.
        for (Row r:allList) {
        	r.resetMaxHeight();
            parentMaxHeight += r.maxHeight + verticalGap;
        }
		if (!allList.isEmpty()) parentMaxHeight -= verticalGap;

        return parentMaxHeight;
    }

    /**
     * labelMaxWidth is a field that is only ever raised, so every group shares the widest label
     * seen so far; unitMaxWidth is per group. The rows then move from list to allList, leaving
     * list empty for the next group.
     */
    private void evaluateMaxSize(int paddingLeft, int fillMaxWidth, List<Row> list, List<Row> allList) {
    	/* pre-calculate label's max width & unit's max width */
    	int unitMaxWidth = 0;
    	for (Row r:list) {
    		labelMaxWidth = Math.max(labelMaxWidth, r.labelWidth);
    		unitMaxWidth = Math.max(unitMaxWidth, r.unitWidth);
	    }

    	for (Row r:list) {
    		if (r.label != null) {
    			LayoutParams llp = (LayoutParams)r.label.getLayoutParams();
    			llp.areaHeight = r.maxHeight;
    		}
    		if (r.value != null) {
    			LayoutParams vlp = (LayoutParams)r.value.getLayoutParams();
    			vlp.valueRight = paddingLeft + fillMaxWidth;
    			vlp.areaHeight = r.maxHeight;
    			// With unitIndentation, every value stops before one shared unit column. For
    			// example, paddingLeft 20, fillMaxWidth 360, gap 10 and unitMaxWidth 60 give 380 -
    			// 70 = 310. Without it, each row leaves room only for its own unit.
    			if (this.unitIndentation) {
	            	if (unitMaxWidth > 0)
	            		vlp.valueRight -= (horizontalGap + unitMaxWidth);
    			}
    			else {
    				if (r.unitWidth != 0)
    					vlp.valueRight -= (r.unitWidth + horizontalGap);
    				else
    					vlp.valueRight -= r.unitWidth;
    			}
    		}
    		if (r.unit != null) {
    			LayoutParams ulp = (LayoutParams)r.unit.getLayoutParams();
    			if (this.unitIndentation)
    				ulp.unitWidth = unitMaxWidth;
    			else
    				ulp.unitWidth = r.unitWidth;
    			ulp.areaHeight = r.maxHeight;
    		}
    	}
    	allList.addAll(list);
    	list.clear();
    }

    @Override
    public ArrangedLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private static class Row {
    	private View label;
    	private int labelWidth;
    	private View value;
    	private View unit;
    	private int unitWidth;
    	private int maxHeight;

    	public void setLabel(View label) {
    		this.label = label;
    		if (label != null) {
    			maxHeight(label);
    			this.labelWidth = label.getMeasuredWidth();
    		}
    	}

    	public void setValue(View value) {
    		this.value = value;
    		if (value != null) {
    			maxHeight(value);
    		}
    	}

    	public void setUnit(View unit) {
    		this.unit = unit;
    		if (unit != null) {
    			maxHeight(unit);
    			this.unitWidth = unit.getMeasuredWidth();
    		}
    	}

    	private void maxHeight(View child) {
    		// Both specs 0 mean UNSPECIFIED, so labelWidth and unitWidth are natural widths.
    		child.measure(0, 0);
    		int totalHeight = child.getMeasuredHeight();
            if (totalHeight > this.maxHeight)
                this.maxHeight = totalHeight;
    	}

    	/**
    	 * Recomputes the height from current measured sizes and overwrites each view's areaHeight
    	 * set in evaluateMaxSize.
    	 */
    	public void resetMaxHeight() {
    		this.maxHeight = 0;
    		if (label != null)
    			this.maxHeight = Math.max(this.maxHeight, label.getMeasuredHeight());
    		if (value != null)
    			this.maxHeight = Math.max(this.maxHeight, value.getMeasuredHeight());
    		if (unit != null)
    			this.maxHeight = Math.max(this.maxHeight, unit.getMeasuredHeight());
    		if (label != null) {
    			LayoutParams llp = (LayoutParams)label.getLayoutParams();
    			llp.areaHeight = this.maxHeight;
    		}
    		if (value != null) {
    			LayoutParams vlp = (LayoutParams)value.getLayoutParams();
    			vlp.areaHeight = this.maxHeight;
    		}
    		if (unit != null) {
    			LayoutParams ulp = (LayoutParams)unit.getLayoutParams();
    			ulp.areaHeight = this.maxHeight;
    		}
    	}
    }
}

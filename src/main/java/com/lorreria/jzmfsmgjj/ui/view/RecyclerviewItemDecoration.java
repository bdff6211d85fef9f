/*
 * Adds white dividers between RecyclerView items for linear lists and grids that use a
 * LinearLayoutManager. getItemOffsets reserves the space. It first stores whether the manager is a
 * plain linear one, and its orientation, in the linear and orientation fields. It then asks
 * isLastRow and isLastColumn whether an item sits at an edge, and drops those gaps. onDrawOver
 * paints the divider drawable into the reserved gaps and reads the same two fields, so it relies
 * on getItemOffsets having run for the current layout manager. The disabled flag only stops
 * drawing; the gaps are still reserved.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerviewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in pixels, converted from dp in the constructor and truncated by the int
     * cast. dividerWidth is the gap to the right of items and dividerHeight the gap below them.
     */
    public final int dividerWidth;
    public final int dividerHeight;
    /**
     * One drawable is reused for every divider, and each draw first moves it with setBounds. Its
     * colour can be changed through this field.
     */
    public final ColorDrawable divider = new ColorDrawable(Color.WHITE);
    /**
     * When true, onDrawOver returns at once, but getItemOffsets still leaves the gaps empty.
     */
    public boolean disabled = false;
    /**
     * Rewritten by each getItemOffsets call. True means a LinearLayoutManager that is not a
     * GridLayoutManager. The defaults only matter if drawing happens before any offsets are
     * computed.
     */
    public boolean linear = true;
    public int orientation = RecyclerView.VERTICAL;

    /**
     * dp values are scaled by the display density: 1.5 dp at density 2.0 gives 3 px, while 0.7 dp
     * at density 1.0 truncates to 0.
     */
    public RecyclerviewItemDecoration(Context context, float dipWidth, float dipHeight) {
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipWidth,
                context.getResources().getDisplayMetrics());
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipHeight,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the span count for grid and staggered grid managers and -1 for any other manager.
     * The linear paths in isLastRow and isLastColumn never read the value.
     */
    public static int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        // 列数
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 通过 SpanSizeLookup 的 getSpanIndex（position,spanCount）与 getSpanGroupIndex（position,spanCount）
     * 计算该 position 单元格的位置索引与所在组索引，结果不被使用。
     */
    public final void computeSpanIndices(RecyclerView parent, int position, int spanCount) {
        // 位置坐标
        if (!linear) {//（spanGroupIndex， spanIndex）= （组轴坐标，格子坐标）= 以 position，spanCount与spanSize 作为函数自变量的函数值
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);// 位置索引【spanIndex】= position SpanSize 在当前组 SpanGroup 中位置索引
            if (orientation != RecyclerView.VERTICAL) {
                spanSizeLookup.getSpanGroupIndex(position, spanCount);// 组轴坐标【spanGroupIndex】= 该组SpanGroup在 第几组 SpanGroups 中位置索引值
            }
        }
    }

    /**
     * Decides whether an item gets no right-hand divider. In a linear vertical list each item is
     * the only column, so the result is always true; a linear horizontal list treats only its
     * final adapter item as last. In a vertical grid an item ends the row when it sits in the last
     * span, fills every span, or is the final item.
     */
    public final boolean isLastColumn(RecyclerView parent, int position, int spanCount, int childCount) {
        if (!linear) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            // 垂直时
            if (orientation == RecyclerView.VERTICAL) {
                return spanIndex == spanCount - 1 // 该 position 单元格 SpanSize 在当前组 SpanGroup 中位置索引是最后一列
                        || spanCount == spanSizeLookup.getSpanSize(position) // 该 position 单元格 SpanSize 刚好是占据所有列
                        || position == childCount - 1; // 该 position 对应的Item是最后一个
            } else {// 水平时 确认是否最后一列
                // In a horizontal grid the columns are span groups, so an item is in the last
                // column when its group index equals that of the final adapter item. For example,
                // 3 spans and 8 single-span items put items 6 and 7 in group 2.
                int groupIndex = spanSizeLookup.getSpanGroupIndex(childCount - 1, spanCount);
                return spanSizeLookup.getSpanGroupIndex(position, spanCount) == groupIndex;
            }
        }
        return orientation == RecyclerView.VERTICAL || position == childCount - 1;
    }

    /**
     * Mirror of isLastColumn for the bottom divider. A linear horizontal list has one row, so
     * every item counts as last; a vertical one treats only the final item as last. In grids the
     * roles of span index and group index swap with orientation.
     */
    public final boolean isLastRow(RecyclerView parent, int position, int spanCount, int childCount) {
        // 分界值
        if (!linear) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            if (orientation == RecyclerView.VERTICAL) {
                if (spanSizeLookup.getSpanIndex(childCount - 1, spanCount) != spanCount - 1) {
                    spanSizeLookup.getSpanSize(childCount - 1);
                }
                // Vertical grid rows are span groups. With 3 spans and 7 single-span items, the
                // last item is in group 2, so only item 6 is in the last row, while items 3 to 5
                // (group 1) still get a bottom divider.
                int groupIndex = spanSizeLookup.getSpanGroupIndex(childCount - 1, spanCount);
                // 与最后一个单元格处于同一组，则为最后一行
                return spanSizeLookup.getSpanGroupIndex(position, spanCount) == groupIndex;
            } else {
                return spanIndex == spanCount - 1 // 是最后一列
                        || spanCount == spanSizeLookup.getSpanSize(position) // 该 position 单元格 SpanSize 刚好占据所有列，则 分隔线设置为0，不绘制
                        || position == childCount - 1;// 为最后一个 item,则 分隔线设置为0，不绘制
            }
        }
        return orientation != RecyclerView.VERTICAL // 不是垂直，则视为最后一行，不绘制底部分隔线
                || position == childCount - 1;// 是最后一个 item，则 底部分隔线占位0，不绘制
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, pass this check;
        // any other manager makes layout fail with this exception.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("The LayoutManager must be LinearLayoutManager or it's subclass!!!");
        }
        // These fields are rewritten on every call, so they follow a layout manager swap;
        // onDrawOver later reads them without recomputing.
        linear = layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager);
        if (linear) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else {
            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
        }
        int spanCount = getSpanCount(parent);
        // childCount is the adapter's total item count, not the number of attached views, so the
        // last row and column are judged against the whole data set.
        int childCount = parent.getAdapter().getItemCount();
        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) view
                .getLayoutParams());

        // 此处的position为相对一个组类别的Item
        int position = layoutParams.getViewLayoutPosition();

        // 确定是否为最后一行
        boolean isLastRow = isLastRow(parent, position, spanCount, childCount);
        // 确定是否为最后一列
        boolean isLastColumn = isLastColumn(parent, position, spanCount, childCount);

        if (!linear) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            spanSizeLookup.getSpanIndex(position, spanCount);// 位置索引【spanIndex】= position SpanSize 在当前组 SpanGroup 中位置索引
            if (orientation == RecyclerView.VERTICAL) {
                spanSizeLookup.getSpanGroupIndex(position, spanCount);
            }
        }
        // 位置坐标
        computeSpanIndices(parent, position, spanCount);

        // By default every item reserves a right and a bottom gap. The branches below remove gaps
        // that would fall past the list end, and in a grid they split the gap between neighbours.
        int left = 0;
        int top = 0;
        int right = dividerWidth;
        int bottom = dividerHeight;
        // 是否为线性布局中的一行
        if (linear) {
            if (orientation == RecyclerView.VERTICAL) {// linear布局中，纵向布局时
                // A vertical list has no column gap, and the final item gets no bottom gap so no
                // divider follows the end of the list.
                right = 0;
                if (isLastRow) {
                    bottom = 0;
                }
            } else if (orientation == RecyclerView.HORIZONTAL) {// linear布局中，横向布局时
                bottom = 0;
                if (isLastColumn) {
                    right = 0;
                }
            } else {
                right = 0;
                bottom = 0;
            }
        } else {// 如果为GridLayoutManager的子项
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            // position 单元格 SpanSize 在当前组 SpanGroup 中位置索引
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            // position 单元格结束位置
            int end = spanIndex + (spanSizeLookup.getSpanSize(position) - 1);
            if (orientation == RecyclerView.VERTICAL) {
                // The column gap is split between neighbours so every column loses the same width.
                // With 3 spans and dividerWidth 30, span 0 gets left 0 and right 20, span 1 gets
                // 10 and 10, and span 2 gets 20 and 0. Each column gives up 20 px, and each
                // adjacent pair adds up to 30.
                left = spanIndex * dividerWidth / spanCount;
                right = dividerWidth * (spanCount - 1 - end) / spanCount;
                if (isLastRow) {
                    bottom = 0;
                }
            } else if (orientation == RecyclerView.HORIZONTAL) {
                // Same split along the vertical axis for horizontal grids, using dividerHeight,
                // with spanIndex counting rows inside a column.
                top = spanIndex * dividerHeight / spanCount;
                bottom = dividerHeight * (spanCount - 1 - end) / spanCount;
                if (isLastColumn) {
                    right = 0;
                }
            } else {
                // Any orientation value other than the two constants leaves no gap at all.
                right = 0;
                bottom = 0;
            }
        }
        outRect.set(left, top, right, bottom);
    }

    /**
     * Runs after the items are drawn, so the dividers lie in the gaps from getItemOffsets. Only
     * attached child views are visited, but the last row and column are still tested by adapter
     * position.
     */
    @Override
    public final void onDrawOver(@NonNull Canvas canvas, RecyclerView parent, @NonNull RecyclerView.State state) {
        if (disabled) {
            return;
        }
        //绘制宽度
        int dw = dividerWidth;
        //绘制高度
        int dh = dividerHeight;
        int childCount;
        if (linear) {
            int spanCount = getSpanCount(parent);
            childCount = parent.getAdapter().getItemCount();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // 垂直
                if (orientation == RecyclerView.VERTICAL) {
                    // The horizontal extent includes the child's margins so the line spans the
                    // whole slot.
                    final int left = child.getLeft() - params.leftMargin;
                    final int right = child.getRight() + params.rightMargin;
                    if (!isLastRow(parent, params.getViewLayoutPosition(), spanCount, childCount)) {
                        // 不是最后一行，绘制底部分隔线
                        final int top = child.getBottom() + params.bottomMargin;
                        final int bottom = top + dh;
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                } else {// 水平
                    final int top = child.getTop() - params.topMargin;
                    final int bottom = child.getBottom() + params.bottomMargin;
                    if (!isLastColumn(parent, params.getViewLayoutPosition(), spanCount, childCount)) {
                        // 不是最后一列，绘制右侧分隔线
                        final int left = child.getRight() + params.rightMargin;
                        final int right = left + dw;
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
            }
        } else {
            int spanCount = getSpanCount(parent);
            // 绘制底部 dh 图
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childView = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) childView.getLayoutParams());
                final int left = childView.getLeft() - params.leftMargin;
                // 底部分隔线向右延伸一个 dw 宽度，最后一个子项不延伸
                final int right = childView.getRight() + params.rightMargin + (i == parent.getChildCount() - 1 ? 0 : dw);
                // 位置坐标
                computeSpanIndices(parent, params.getViewLayoutPosition(), spanCount);
                childCount = parent.getAdapter().getItemCount();
                // Grid bottom lines cover the item plus, through the dw extension, the column gap
                // to its right, which fills the square where a horizontal and a vertical divider
                // cross.
                if (!isLastRow(parent, params.getViewLayoutPosition(), spanCount, childCount)) {
                    final int top = childView.getBottom() + params.bottomMargin;
                    final int bottom = top + dh;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
            spanCount = getSpanCount(parent);
            // 绘制右侧 dw 图
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childView = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) childView.getLayoutParams());
                final int top = childView.getTop() - params.topMargin;
                final int bottom = childView.getBottom() + params.bottomMargin;
                childCount = parent.getAdapter().getItemCount();
                if (!isLastColumn(parent, params.getViewLayoutPosition(), spanCount, childCount)) {
                    final int left = childView.getRight() + params.rightMargin;
                    final int right = left + dw;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
        }
    }
}

// Stand-in for PlaceHolderView (com.sam.placer): a RecyclerView whose rows are plain item objects.
// Each item is bound by reflection: its class's @Layout is inflated, @View fields get
// findViewById, an @Position field gets the row index, @Click methods are wired to their views,
// then the @Resolve methods run. Not the real library.
package com.sam.placer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PlaceHolderView extends RecyclerView {

    private final List<Object> items = new ArrayList<>();
    private ItemAdapter adapter;
    /** True while RecyclerView.setLayoutManager clears the child views through removeAllViews(). */
    private boolean swappingLayoutManager;

    public PlaceHolderView(Context context) {
        super(context);
        init(context);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        adapter = new ItemAdapter();
        setAdapter(adapter);
    }

    /** Appends an item object; its class must carry @Layout. */
    public PlaceHolderView addView(Object item) {
        items.add(item);
        adapter.notifyDataSetChanged();
        return this;
    }

    /** Removes the item at this position. */
    public void removeView(int position) {
        items.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** Removes every item. */
    @Override
    public void removeAllViews() {
        if (swappingLayoutManager || adapter == null) {
            // RecyclerView's own call while it swaps the layout manager: drop the child views only.
            super.removeAllViews();
            return;
        }
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        swappingLayoutManager = true;
        try {
            super.setLayoutManager(layout);
        } finally {
            swappingLayoutManager = false;
        }
    }

    /** Binds every row again. */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public int getViewResolverCount() {
        return items.size();
    }

    public RecyclerView.Adapter<?> getViewAdapter() {
        return adapter;
    }

    private static int layoutOf(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) {
                return layout.value();
            }
        }
        throw new IllegalStateException(type.getName() + " has no @Layout");
    }

    private static void bind(Object item, android.view.View root, int position) {
        List<Method> resolvers = new ArrayList<>();
        for (Class<?> c = item.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                com.sam.placer.annotations.View view = field.getAnnotation(com.sam.placer.annotations.View.class);
                if (view != null) {
                    set(field, item, root.findViewById(view.value()));
                }
                if (field.isAnnotationPresent(Position.class)) {
                    set(field, item, position);
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                Click click = method.getAnnotation(Click.class);
                if (click != null) {
                    android.view.View target = root.findViewById(click.value());
                    if (target != null) {
                        method.setAccessible(true);
                        target.setOnClickListener(v -> invoke(method, item));
                    }
                }
                if (method.isAnnotationPresent(Resolve.class)) {
                    resolvers.add(method);
                }
            }
        }
        for (Method method : resolvers) {
            method.setAccessible(true);
            invoke(method, item);
        }
    }

    private static void set(Field field, Object item, Object value) {
        try {
            field.setAccessible(true);
            field.set(item, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot set " + field, e);
        }
    }

    private static void invoke(Method method, Object item) {
        try {
            method.invoke(item);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static final class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(android.view.View itemView) {
            super(itemView);
        }
    }

    private final class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

        @Override
        public int getItemCount() {
            return items.size();
        }

        /** The view type is the item's layout id. */
        @Override
        public int getItemViewType(int position) {
            return layoutOf(items.get(position).getClass());
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            bind(items.get(position), holder.itemView, position);
        }
    }
}

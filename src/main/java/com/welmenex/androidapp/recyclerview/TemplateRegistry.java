/*
 * Maps view types to row templates and answers the adapter's questions about them: which type a
 * bean has, which layout a type inflates, and which template binds or recycles a holder. When the
 * only registration is under the default type, the registry runs in single-template mode and
 * ignores each bean's own type.
 */
package com.welmenex.androidapp.recyclerview;

import androidx.collection.SparseArrayCompat;

import com.welmenex.androidapp.bean.Base_Bean;

import java.util.List;

public class TemplateRegistry<T extends Base_Bean> {
    /**
     * Type used by registerDefault, and also the type every row gets in single-template mode.
     */
    public int defaultType=1000;
    public SparseArrayCompat<BaseListAdapter> templates;
    public TemplateRegistry() {
        templates=new SparseArrayCompat<>();
    }

    public void register(int viewType,BaseListAdapter template){
        // Null templates are ignored, and a second template for the same type replaces the first.
        if (template!=null){
            templates.put(viewType,template);
        }
    }
    public void registerDefault(BaseListAdapter template){
        register(defaultType,template);
    }

    public BaseListAdapter get(int viewType){
        return  templates.get(viewType);
    }

    /**
     * viewType must have a registered template.
     */
    public int getLayoutId(int viewType){
        BaseListAdapter template = templates.get(viewType);
        if (template==null){
            String message = "" + viewType;
        }
        return template.getLayoutId();
    }

    public int getTypeOf(Base_Bean bean){
        if (isSingleTemplate()){
            return defaultType;
        }

        // The bean's type is returned only if a template is registered for it; otherwise the
        // result is -1.
        BaseListAdapter template = templates.get(bean.getItemViewType());
        if (template==null){
            String message = "" + bean.getItemViewType();
            return -1;
        }

        return bean.getItemViewType();
    }

    public boolean isSingleTemplate(){
        // If only registerDefault was called, the map has size 1 with key 1000, so this is true.
        // Adding type 1 makes the size 2, and each bean then needs its own registered type.
        return (templates.size()==1) && templates.keyAt(0)==defaultType;
    }

    public void onRecycled(ViewHolder holder){
        BaseListAdapter template = templates.get(holder.getItemViewType());
        if (template!=null){
            template.onRecycled();
        }
    }

    public void clear() {
        templates.clear();
    }

    public void bind(ViewHolder holder, int position, List<T> items){
        if (isSingleTemplate()){
            templates.get(defaultType).bindView(holder,position,items);
        }else{
            // In multi-template mode the holder's view type picks the template, and a type without
            // one raises an exception.
            BaseListAdapter template = templates.get(holder.getItemViewType());
            if (template==null){
                throw new RuntimeException("multiple templates need bean cantains type");
            }else{
                template.bindView(holder,position,items);
            }
        }
    }
}

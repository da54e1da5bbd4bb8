/*
 * Holds the selected values of eleven search parameters. Each parameter is a list of strings
 * created empty in the constructor and never reassigned, so none is null. Each setX(checked,
 * value) first removes every copy of value from its list and, when checked is true, appends it
 * once at the end, so re-checking never duplicates a value and unchecking removes it. The getters
 * return a fresh array copy, each claer method empties one list, and clearAll empties all eleven.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchParamBean {
    private List<String> brands;
    private List<String> category;
    private List<String> condition;
    private List<String> size;
    private List<String> discount_range;
    private List<String> customer_type;
    private List<String> watch_type;
    private List<String> series_names;
    private List<String> brand_level;
    private List<String> people;
    private List<String> ring_size;
    
    /**
     * The lists are created here so the clear, get and set methods can use them without null
     * checks.
     */
    public SearchParamBean() {
        this.brands = new ArrayList<>();
        this.category = new ArrayList<>();
        this.condition = new ArrayList<>();
        this.size = new ArrayList<>();
        this.discount_range = new ArrayList<>();
        this.customer_type = new ArrayList<>();
        this.watch_type = new ArrayList<>();
        this.series_names = new ArrayList<>();
        this.brand_level = new ArrayList<>();
        this.people = new ArrayList<>();
        this.ring_size = new ArrayList<>();
    }
    
    /**
     * Removes every item equal to value through the iterator, which is how a list can be changed
     * while it is being walked without a ConcurrentModificationException. Null items in the list
     * are fine, but a null value throws NullPointerException once the list has an item, because
     * value.equals is called.
     */
    private void deleteValue(List<String> dataList, String value) {
        Iterator<String> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (value.equals(item)) {
                iterator.remove();
            }
        }
    }
    
    public void claerBrandLevels() {
        brand_level.clear();
    }
    
    public void claerBrands() {
        brands.clear();
    }
    
    public void claerCatagory() {
        category.clear();
    }
    
    public void claerCondition() {
        condition.clear();
    }
    
    public void claerCustomerType() {
        customer_type.clear();
    }
    
    public void claerDiscountRange() {
        discount_range.clear();
    }
    
    public void claerPeople() {
    	people.clear();
    }
    
    public void claerRingSize() {
    	ring_size.clear();
    }
    
    public void claerSeriesNames() {
        series_names.clear();
    }
    
    public void claerSize() {
        size.clear();
    }
    
    public void claerWatchType() {
        watch_type.clear();
    }
    
    /**
     * Same effect as calling all eleven claer methods.
     */
    public void clearAll() {
        brands.clear();
        category.clear();
        condition.clear();
        size.clear();
        discount_range.clear();
        customer_type.clear();
        watch_type.clear();
        series_names.clear();
        brand_level.clear();
        people.clear();
        ring_size.clear();
    }
    
    
    /**
     * Copies into an array sized to the list, so later list changes do not show in the returned
     * array; an empty list gives a length-0 array.
     */
    public String[] geSeries_names() {
        return series_names.toArray(new String[series_names.size()]);
    }
    
    public String[] getBrand_level() {
        return brand_level.toArray(new String[brand_level.size()]);
    }
    
    public String[] getBrands() {
        return brands.toArray(new String[brands.size()]);
    }
    
    public String[] getCategory() {
        return category.toArray(new String[category.size()]);
    }
    
    public String[] getCondition() {
        return condition.toArray(new String[condition.size()]);
    }
    
    public String[] getCustomer_type() {
        return customer_type.toArray(new String[customer_type.size()]);
    }
    
    public String[] getDiscount_range() {
        return discount_range.toArray(new String[discount_range.size()]);
    }
    
    public String[] getPeople() {
        return people.toArray(new String[people.size()]);
    }
    
    public String[] getRing_size() {
        return ring_size.toArray(new String[ring_size.size()]);
    }
    
    public String[] getSize() {
        return size.toArray(new String[size.size()]);
    }
    
    public String[] getWatch_type() {
        return watch_type.toArray(new String[watch_type.size()]);
    }
    
    /**
     * Removing before adding moves a re-checked value to the end: with ["A","B"],
     * setBrand_level(true, "A") gives ["B","A"].
     */
    public void setBrand_level(boolean checked, String brand_level) {
        if (checked) {
            deleteValue(this.brand_level, brand_level);
            this.brand_level.add(brand_level);
        } else {
            deleteValue(this.brand_level, brand_level);
        }
    }
    
    public void setBrands(boolean checked, String brand_name) {
        if (checked) {
            deleteValue(brands, brand_name);
            brands.add(brand_name);
        } else {
            deleteValue(brands, brand_name);
        }
    }
    
    /**
     * Unchecking a value that is not in the list leaves the list unchanged.
     */
    public void setCategory(boolean checked, String category_id) {
        if (checked) {
            deleteValue(category, category_id);
            category.add(category_id);
        } else {
            deleteValue(category, category_id);
        }
        
    }
    
    /**
     * The parameter shadows the field, so this.condition is needed to reach the list; a bare
     * condition means the string value.
     */
    public void setCondition(boolean checked, String condition) {
        if (checked) {
            deleteValue(this.condition, condition);
            this.condition.add(condition);
        } else {
            deleteValue(this.condition, condition);
        }
    }
    
    public void setCustomer_type(boolean checked, String customer_code) {
        if (checked) {
            deleteValue(customer_type, customer_code);
            customer_type.add(customer_code);
        } else {
            deleteValue(customer_type, customer_code);
        }
    }
    
    public void setDiscount_range(boolean checked, String price_level) {
        if (checked) {
            deleteValue(discount_range, price_level);
            discount_range.add(price_level);
        } else {
            deleteValue(discount_range, price_level);
        }
    }
    
    public void setPeople(boolean checked, String people) {
        if (checked) {
            deleteValue(this.people, people);
            this.people.add(people);
        } else {
            deleteValue(this.people, people);
        }
    }
    
    /**
     * Like the other setters, removal runs in both branches, so the check flag only decides
     * whether the value is appended again.
     */
    public void setRing_size(boolean checked, String ring_size) {
        if (checked) {
            deleteValue(this.ring_size, ring_size);
            this.ring_size.add(ring_size);
        } else {
            deleteValue(this.ring_size, ring_size);
        }
    }
    
    
    public void setSeries_names(boolean checked, String series_names) {
        if (checked) {
            deleteValue(this.series_names, series_names);
            this.series_names.add(series_names);
        } else {
            deleteValue(this.series_names, series_names);
        }
    }
    
    /**
     * this.size is the list and size is the value being toggled.
     */
    public void setSize(boolean checked, String size) {
        if (checked) {
            deleteValue(this.size, size);
            this.size.add(size);
        } else {
            deleteValue(this.size, size);
        }
    }
    
    /**
     * Calling it twice with true keeps a single copy of the value, because the earlier copy is
     * deleted before the append.
     */
    public void setWatch_type(boolean checked, String watch_type) {
        if (checked) {
            deleteValue(this.watch_type, watch_type);
            this.watch_type.add(watch_type);
        } else {
            deleteValue(this.watch_type, watch_type);
        }
    }

}

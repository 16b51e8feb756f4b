/*
 * Holds a set of recipes and a set of filters so they can be passed between Android components as
 * a Parcelable. Recipes go in a HashSet, so duplicates collapse by Recipe.equals and hashCode,
 * while filters go in a TreeSet and are kept in natural order. Callers read through unmodifiable
 * views and can only add, through the add methods. writeToParcel writes each set as a count
 * followed by a typed array, and the private constructor reads them back in that same order.
 */
package com.lanlevio.edrive.manager.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.recipes.model.Recipe;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class RecipeFilterable implements Parcelable {

    private final Set<Recipe> recipes;
    private final Set<Filter> filters;

    public RecipeFilterable() {
        recipes = new HashSet<>();
        filters = new TreeSet<>();
    }

    private RecipeFilterable(Parcel in) {
        // The count written first sizes the array that readTypedArray fills, so the reads must
        // follow the order of writeToParcel exactly.
        Recipe[] recipesArray = new Recipe[in.readInt()];
        in.readTypedArray(recipesArray, Recipe.CREATOR);
        this.recipes = new HashSet<>();
        for (Recipe recipe : recipesArray) {
            this.recipes.add(recipe);
        }
        Filter[] filtersArray = new Filter[in.readInt()];
        in.readTypedArray(filtersArray, Filter.CREATOR);
        this.filters = new TreeSet<>();
        for (Filter filter : filtersArray) {
            this.filters.add(filter);
        }
    }

    /**
     * The view is read-only but backed by the live set, so recipes added later show through it.
     */
    public Set<Recipe> getRecipes() {
        return Collections.unmodifiableSet(recipes);
    }

    /**
     * Null is rejected with false; otherwise the result says whether the set changed, so a recipe
     * equal to one already held also gives false.
     */
    public boolean addRecipe(Recipe recipe) {
        if (recipe == null)
            return false;
        return recipes.add(recipe);
    }

    /**
     * Null or empty input returns false without touching the set; otherwise true if at least one
     * new recipe went in.
     */
    public boolean addAllRecipes(Collection<Recipe> recipes) {
        if (recipes == null || recipes.isEmpty())
            return false;
        return this.recipes.addAll(recipes);
    }

    public Set<Filter> getFilters() {
        return Collections.unmodifiableSet(filters);
    }

    public boolean addFilter(Filter filter) {
        if (filter == null)
            return false;
        return filters.add(filter);
    }

    public boolean addAllFilters(Collection<Filter> filters) {
        if (filters == null || filters.isEmpty())
            return false;
        return this.filters.addAll(filters);
    }

    @Override  public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recipes.size());
        dest.writeTypedArray(recipes.toArray(new Recipe[0]), flags);
        dest.writeInt(filters.size());
        dest.writeTypedArray(filters.toArray(new Filter[0]), flags);
    }

    public static final Parcelable.Creator<RecipeFilterable> CREATOR = new Parcelable.Creator<RecipeFilterable>() {
        @Override
        public RecipeFilterable createFromParcel(Parcel source) {
            return new RecipeFilterable(source);
        }

        @Override
        public RecipeFilterable[] newArray(int size) {
            return new RecipeFilterable[size];
        }
    };
}

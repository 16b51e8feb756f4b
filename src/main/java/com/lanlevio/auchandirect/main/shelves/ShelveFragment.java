/*
 * Declares the two event types posted on the shared bus when a level-1 or level-2 category is
 * picked. Each type only carries the selected Category, which ShelveContainerFragment's onEvent
 * overloads read.
 */
package com.lanlevio.auchandirect.main.shelves;

import com.lanlevio.edrive.manager.shelves.Category;

public interface ShelveFragment {
    public static class OnCategoryLevel1SelectedEvent {
        private final Category category;
        public OnCategoryLevel1SelectedEvent(Category category){this.category = category;}
        public Category getCategory(){return category;}
    }

    public static class OnCategoryLevel2SelectedEvent {
        private final Category category;
        public OnCategoryLevel2SelectedEvent(Category category){this.category = category;}
        public Category getCategory(){return category;}
    }
}

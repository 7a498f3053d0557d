/*
 * Supplies autocomplete suggestions for a text field by filtering a fixed list of strings with a
 * case-insensitive substring match. The filter searches a copy taken at construction. It then
 * rewrites the adapter's shown contents with the matches, so the displayed list shrinks to the
 * current suggestions.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteArrayAdapter extends ArrayAdapter<String> {
    List<String> tempItems;
    List<String> suggestions;
    List<String> items;


    public AutoCompleteArrayAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        this.items = items;
        // A copy is needed because ArrayAdapter's clear and add change the list passed to the
        // constructor. Filtering always searches this snapshot, so entries dropped by an earlier
        // query can match again.
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }


    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<String> suggestions = new ArrayList<>();
                for (String people : tempItems) {
                    // Both sides are lower-cased, so typing "an" matches both "Ann" and "Brian".
                    if (people.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(people);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<String> filterList = (ArrayList<String>) results.values;
            if (results != null && results.count > 0) {
                clear();
                for (String people : filterList) {
                    add(people);
                    notifyDataSetChanged();
                }
            }
        }
    };


}

/*
 * Fixed list of reasons a driver can give for a failed delivery, in the order the spinner shows
 * them. Each Reason pairs the code placed in the update request with an English label for the
 * spinner, a flag saying notes are required, and a string resource used as the notes hint.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.List;

public final class UnableToDeliverReasons {

    /**
     * A single shared mutable list; ArrayAdapter keeps this same list, so any change to it shows
     * up in spinners that use it.
     */
    static final List<Reason> reasons = new ArrayList<Reason>() {
        {
            add(new Reason("locationUnreachable", "Unable to reach location", true,
                    R.string.spinner_unable_to_deliver_text_locationUnreachable));
            add(new Reason("customerNotAtLocation", "Customer was not at location", false,
                    R.string.spinner_unable_to_deliver_text_customerNotAtLocation));
            add(new Reason("unableToFindLocation", "Unable to find location", false,
                    R.string.spinner_unable_to_deliver_text_unableToFindLocation));
            add(new Reason("problemWithOrder", "Problem with order", true,
                    R.string.spinner_unable_to_deliver_text_problemWithOrder));
            add(new Reason("customerWithoutFunds", "Customer did not have cash payment", false,
                    R.string.spinner_unable_to_deliver_text_customerWithoutFunds));
        }
    };


    static class Reason {

        public String code;
        public String label;
        public boolean requiresNotes;
        public int labelResId;

        public Reason(String code, String label, boolean requiresNotes, int labelResId) {
            this.code = code;
            this.label = label;
            this.requiresNotes = requiresNotes;
            this.labelResId = labelResId;
        }

        /**
         * Spinner rows display the label through this toString.
         */
        @Override
        public String toString() {
            return label;
        }
    }
}

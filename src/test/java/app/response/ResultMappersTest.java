/*
 * Checks three mappers that turn a host's (type, outcome) strings into result objects. The type
 * becomes the name, and a known outcome becomes the status code or action type. An outcome the
 * type does not allow becomes unrecognized.
 */
package app.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.result.ItemOutcome;
import app.result.NavigationResult;
import app.result.OrderOutcome;
import app.result.OrderResult;
import app.result.OrderStatus;

import org.junit.Test;

/** The host's (type, outcome) answers become the results whose name and status code the flows switch on. */
public class ResultMappersTest {
    @Test
    public void itemAnswersGiveSearchAndCartStatuses() {
        ItemOutcome search = ItemResultMapper.map("search_results", "failure_out_of_stock");
        assertEquals("search_results", search.getName());
        assertEquals("failure_out_of_stock", search.getStatus().code);
        // The action type repeats the status code.
        assertEquals("failure_out_of_stock", search.getActionInfo().actionType);
        assertFalse(search.isCancelled() || search.isUnsupported());
        // cart-only outcomes are not search outcomes
        assertEquals("unrecognized", ItemResultMapper.map("search_results", "size_required").getStatus().code);

        ItemOutcome cart = ItemResultMapper.map("add_to_cart", "push_promotion_price");
        assertEquals("add_to_cart", cart.getName());
        assertEquals("push_promotion_price", cart.getStatus().code);
        // A missing outcome gives failure_generic, not unrecognized.
        assertEquals("failure_generic", ItemResultMapper.map("add_to_cart", null).getStatus().code);

        // waiting counts as cancelled and as complete at once.
        assertTrue(ItemResultMapper.map("waiting", "success").isCancelled());
        assertTrue(ItemResultMapper.map("waiting", "success").isComplete());
        // A missing type marks the result unsupported.
        assertTrue(ItemResultMapper.map(null, "success").isUnsupported());
    }

    @Test
    public void orderAndNavigationAnswers() {
        OrderOutcome view = OrderResultMapper.map("view_order", "no_orders");
        // The type picks the class: view_order gives an OrderStatus, and cancel_order an
        // OrderResult.
        assertTrue(view instanceof OrderStatus);
        assertEquals("view_order", view.getName());
        assertEquals("no_orders", view.getPreferences().actionType);
        // user_denied is not a view_order outcome.
        assertEquals("unrecognized", OrderResultMapper.map("view_order", "user_denied").getPreferences().actionType);

        OrderOutcome cancel = OrderResultMapper.map("cancel_order", "confirmation_required");
        assertTrue(cancel instanceof OrderResult);
        assertEquals("cancel_order", cancel.getName());
        assertEquals("confirmation_required", cancel.getPreferences().actionType);
        // waiting and unsupported set the order results' flags even with no outcome.
        assertTrue(OrderResultMapper.map("waiting", null).isAvailable());
        assertTrue(OrderResultMapper.map("unsupported", null).isEnabled());

        // Outcome matching is case-sensitive: Success is unrecognized, while success is kept.
        NavigationResult nav = GenericResultMapper.map("navigation", "Success");
        assertEquals("navigation", nav.getName());
        assertEquals("unrecognized", nav.getPreferences().actionType);
        assertEquals("success", GenericResultMapper.map("navigation", "success").getPreferences().actionType);
        // A navigation answer sets neither flag.
        assertFalse(nav.isAvailable() || nav.isEnabled());
    }
}

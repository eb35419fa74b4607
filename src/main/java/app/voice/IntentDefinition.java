package app.voice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One intent of the app's handshake metadata: its name ("domain::intent"), its group (the
 * utterance help: a description and example utterances) and the
 * definitions of its entities, by entity key and in their ranked order.
 */
public final class IntentDefinition implements Serializable {
    public final String name;
    public final IntentSnapshot group;
    public final List<RankedIntent> rankedIntents;
    public final HashMap<String, RankedIntent> entities = new HashMap<>();
    /** What is said when the intent's action succeeds, and when it fails. */
    public final List<String> successStatements = new ArrayList<>();
    public final List<String> failureStatements = new ArrayList<>();

    public IntentDefinition(String name, IntentSnapshot group, List<RankedIntent> rankedIntents) {
        this.name = name;
        this.group = group;
        this.rankedIntents = rankedIntents;
        for (RankedIntent entity : rankedIntents) {
            entities.put(entity.key, entity);
        }
    }

    public IntentDefinition(IntentDefinition other) {
        this(other.name, other.group, copy(other.rankedIntents));
        successStatements.addAll(other.successStatements);
        failureStatements.addAll(other.failureStatements);
    }

    /** The action's own prompt: the success statement that is spoken when it completes. */
    public final void setPrompt(String prompt) {
        successStatements.clear();
        successStatements.add(prompt);
    }

    private static List<RankedIntent> copy(List<RankedIntent> list) {
        ArrayList<RankedIntent> copy = new ArrayList<>(list.size());
        for (RankedIntent entity : list) {
            copy.add(entity.clone());
        }
        return copy;
    }
}

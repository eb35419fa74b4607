/* Stand-in for the voice assistant's server (no such server can be had here): it matches a text
 * against the intents and entities of one locale of the stand-in's data file (voice-server.json). */
package voiceserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Finds the intent whose example utterances share the most words with the text once the entity
 * values in it are taken out (Dice score of the word sets), and the entity values that the text
 * names. Slots in an utterance are written {entity}; an entity's values are those of its type.
 */
final class IntentMatcher {
    /** The outcome of one match: intent null when nothing matched. */
    static final class Match {
        JsonObject intent;
        float score;
        /** entity name -> value (the type's key for the phrase that the text says). */
        final Map<String, String> entities = new LinkedHashMap<>();
        /** The first required entity that the text leaves out, or null. */
        JsonObject entityToFill;
    }

    private final JsonObject locale;
    private final double minScore;

    IntentMatcher(JsonObject locale, double minScore) {
        this.locale = locale;
        this.minScore = minScore;
    }

    Match matchIntent(String text) {
        List<String> words = words(text);
        Match best = new Match();
        int bestShared = 0;
        for (JsonElement element : locale.getAsJsonArray("intents")) {
            JsonObject intent = element.getAsJsonObject();
            boolean[] used = new boolean[words.size()];
            Map<String, String> found = findEntities(intent, words, used, null);
            Set<String> rest = new HashSet<>();
            for (int i = 0; i < words.size(); i++) {
                if (!used[i]) rest.add(words.get(i));
            }
            for (JsonElement utterance : intent.getAsJsonArray("utterances")) {
                Set<String> literal = new HashSet<>(words(utterance.getAsString().replaceAll("\\{[^}]*\\}", " ")));
                if (literal.isEmpty()) continue;
                Set<String> shared = new HashSet<>(literal);
                shared.retainAll(rest);
                float score = 2f * shared.size() / (literal.size() + rest.size());
                if (score > best.score || (score == best.score && shared.size() > bestShared)) {
                    best.intent = intent;
                    best.score = score;
                    best.entities.clear();
                    best.entities.putAll(found);
                    bestShared = shared.size();
                }
            }
        }
        if (best.intent == null || best.score < minScore) {
            return new Match();
        }
        best.entityToFill = firstMissing(best.intent, best.entities);
        return best;
    }

    /** The entity values of one intent in the text; the named entity is the one still to fill. */
    Match matchEntity(String intentName, String entityName, String text) {
        Match match = new Match();
        for (JsonElement element : locale.getAsJsonArray("intents")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(intentName)) {
                match.intent = element.getAsJsonObject();
            }
        }
        if (match.intent == null) {
            return match;
        }
        List<String> words = words(text);
        // The entity asked for is looked for first, so it gets the words that it shares with others.
        match.entities.putAll(findEntities(match.intent, words, new boolean[words.size()], entityName));
        match.score = 1f;
        if (!match.entities.containsKey(entityName)) {
            for (JsonElement entity : match.intent.getAsJsonArray("entities")) {
                if (entity.getAsJsonObject().get("name").getAsString().equals(entityName)) {
                    match.entityToFill = entity.getAsJsonObject();
                }
            }
        }
        return match;
    }

    private Map<String, String> findEntities(JsonObject intent, List<String> words, boolean[] used, String first) {
        List<JsonObject> entities = new ArrayList<>();
        for (JsonElement entity : intent.getAsJsonArray("entities")) {
            JsonObject e = entity.getAsJsonObject();
            if (e.get("name").getAsString().equals(first)) entities.add(0, e);
            else entities.add(e);
        }
        Map<String, String> found = new LinkedHashMap<>();
        for (JsonObject entity : entities) {
            JsonObject values = type(entity.get("type").getAsString()).getAsJsonObject("values");
            String bestValue = null;
            int bestAt = -1;
            int bestLength = 0;
            for (Map.Entry<String, JsonElement> value : values.entrySet()) {
                for (JsonElement phrase : value.getValue().getAsJsonArray()) {
                    List<String> phraseWords = words(phrase.getAsString());
                    int at = indexOf(words, used, phraseWords);
                    if (at >= 0 && phraseWords.size() > bestLength) {
                        bestValue = value.getKey();
                        bestAt = at;
                        bestLength = phraseWords.size();
                    }
                }
            }
            if (bestValue != null) {
                Arrays.fill(used, bestAt, bestAt + bestLength, true);
                found.put(entity.get("name").getAsString(), bestValue);
            }
        }
        return found;
    }

    private static JsonObject firstMissing(JsonObject intent, Map<String, String> found) {
        for (JsonElement entity : intent.getAsJsonArray("entities")) {
            JsonObject e = entity.getAsJsonObject();
            if (e.get("required").getAsBoolean() && !found.containsKey(e.get("name").getAsString())) {
                return e;
            }
        }
        return null;
    }

    JsonObject type(String name) {
        return locale.getAsJsonObject("types").getAsJsonObject(name);
    }

    /** Where the phrase's words stand in the text's words, none of them used yet; -1 if nowhere. */
    private static int indexOf(List<String> words, boolean[] used, List<String> phrase) {
        outer:
        for (int i = 0; phrase.size() > 0 && i + phrase.size() <= words.size(); i++) {
            for (int j = 0; j < phrase.size(); j++) {
                if (used[i + j] || !words.get(i + j).equals(phrase.get(j))) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Lower-case words of any script; punctuation separates words. */
    static List<String> words(String text) {
        String plain = text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{M}\\p{N}]+", " ").trim();
        return plain.isEmpty() ? new ArrayList<>() : Arrays.asList(plain.split(" "));
    }
}

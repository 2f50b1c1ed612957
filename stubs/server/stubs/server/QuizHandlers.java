/*
 * Part of the main server's stand-in (see EvvatecServer): the quiz calls of EvvatecApi
 * (private/catch/quiz, private/catch/quiz/{quizId}, private/catch/quiz/answer).
 *
 * Quizzes are kept in memory. A member's first right answer to an active quiz adds the quiz's
 * reward to the member's points and marks the quiz solved for that member (isSolved in the list
 * and the detail); the answer is only shown once the quiz is finished.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.EvvatecServer.ApiError;
import stubs.server.EvvatecServer.Member;

public class QuizHandlers {
    /** A quiz as the server keeps it; the client's QuizItem is made from it per member. */
    public static class Quiz {
        public final long quizId;
        public final String title;
        public final String question;
        public final String answer;
        public final int reward;
        public String status;
        public int remainPoint;
        public int joinUser;

        public Quiz(long quizId, String title, String question, String answer, int reward, int remainPoint, String status) {
            this.quizId = quizId;
            this.title = title;
            this.question = question;
            this.answer = answer;
            this.reward = reward;
            this.remainPoint = remainPoint;
            this.status = status;
        }
    }

    /** The quizzes by id (READY ones are not shown by the app; FINISH ones take no answers). */
    public static final Map<Long, Quiz> QUIZZES = new LinkedHashMap<>();

    static {
        add(new Quiz(1, "Fill in the blank", "A fake app copies a {4} app.\nWhich word fits?", "real", 100, 100000, "ACTIVE"));
        add(new Quiz(2, "Safe downloads", "Install apps only from the {5}.", "store", 50, 0, "FINISH"));
        add(new Quiz(3, "Coming soon", "Next week's quiz: {3}", "soon", 100, 100000, "READY"));
    }

    public static void add(Quiz quiz) {
        QUIZZES.put(quiz.quizId, quiz);
    }

    static void register(EvvatecServer server) {
        server.route("GET", "private/catch/quiz", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Quiz quiz : QUIZZES.values()) list.add(item(quiz, call.member()));
            return list;
        });
        server.route("GET", "private/catch/quiz/{quizId}", call -> item(quiz(call.path("quizId")), call.member()));
        server.route("POST", "private/catch/quiz/answer", QuizHandlers::answer);
    }

    private static Quiz quiz(String id) {
        Quiz quiz = null;
        try {
            quiz = QUIZZES.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
        }
        if (quiz == null) throw new ApiError(EvvatecServer.REFUSED, "No such quiz.");
        return quiz;
    }

    @SuppressWarnings("unchecked")
    private static Set<Long> solved(Member member) {
        return (Set<Long>) member.data.computeIfAbsent("quiz.solved", k -> new HashSet<Long>());
    }

    private static Map<String, Object> item(Quiz quiz, Member member) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("quizId", quiz.quizId);
        item.put("title", quiz.title);
        item.put("bannerTitle1", quiz.title);
        item.put("bannerTitle2", quiz.reward + "P");
        item.put("type", "BLANK_QUIZ");
        item.put("question", quiz.question);
        item.put("hint", "https://www.quizapp.example/hint/" + quiz.quizId);
        item.put("remainPoint", quiz.remainPoint);
        item.put("joinUser", quiz.joinUser);
        item.put("isSolved", solved(member).contains(quiz.quizId));
        item.put("status", quiz.status);
        item.put("answer", "FINISH".equals(quiz.status) ? quiz.answer : null);
        return item;
    }

    private static String normalized(String text) {
        return text == null ? "" : text.replaceAll("\\s+", "").toLowerCase();
    }

    private static Object answer(EvvatecServer.Call call) {
        Member member = call.member();
        Quiz quiz = quiz(call.body().has("quizId") ? call.body().get("quizId").getAsString() : "");
        if (!"ACTIVE".equals(quiz.status)) throw new ApiError(EvvatecServer.REFUSED, "This quiz takes no answers.");
        if (solved(member).contains(quiz.quizId)) throw new ApiError(EvvatecServer.ALREADY_DONE, "Already solved.");
        String answer = call.body().has("answer") && !call.body().get("answer").isJsonNull() ? call.body().get("answer").getAsString() : "";
        Map<String, Object> result = new LinkedHashMap<>();
        boolean correct = !normalized(answer).isEmpty() && normalized(answer).equals(normalized(quiz.answer));
        int point = correct ? Math.min(quiz.reward, quiz.remainPoint) : 0;
        if (correct) {
            solved(member).add(quiz.quizId);
            quiz.joinUser++;
            quiz.remainPoint -= point;
            member.addPoint(point, quiz.title);
        }
        result.put("point", point);
        result.put("isCorrectAnswer", correct);
        return result;
    }
}

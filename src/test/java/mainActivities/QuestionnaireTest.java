/*
 * Runs the two questionnaires reached from article pages, answering every statement with fixed
 * ratings so the result text is predictable, and checks the style bands of the leadership scoring
 * directly.
 */
package mainActivities;

import static mainActivities.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import bla.brctake1L.R;

import mainActivities.ManagementStylesActivity.QUESTIONAIRE_RESULT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

	/**
	 * Opens the list entry's article, which starts the questionnaire; the intro shows first and
	 * the question area only after Start.
	 */
	private static ManagementStylesActivity questionnaire(String option, String entry) throws Exception {
		Intent article = tapEntry(section(option), entry);
		open(article);
		ManagementStylesActivity questionnaire = (ManagementStylesActivity) open(next());
		assertEquals(View.VISIBLE, questionnaire.linearLayoutQuestionaireIntroduction.getVisibility());
		assertEquals(View.GONE, questionnaire.linearLayoutQuestionaire.getVisibility());
		questionnaire.findViewById(R.id.buttonStartQuestionaire).performClick();
		assertEquals(View.VISIBLE, questionnaire.linearLayoutQuestionaire.getVisibility());
		return questionnaire;
	}

	/** Rates every statement: a task statement, or stage letter 'f', 's', 'n', 'p', by its place in ratings. */
	private static void answerAll(ManagementStylesActivity questionnaire, String stages, int... ratings) {
		// Statements come in shuffled order, so each rating is chosen by the statement's kind
		// rather than its position; the shown text must end with the current statement.
		for (int i = 0; i < questionnaire.questions.size(); i++) {
			ManagementStylesActivity.Quote quote = questionnaire.questionsShuffeledArray[i];
			assertTrue(questionnaire.questionaireText.getText().toString().endsWith(quote.quotation));
			// With no stages, task statements take ratings[0] and the rest ratings[1]; otherwise
			// the stage's index in stages picks the rating, e.g. stage 'n' in "fsnp" takes
			// ratings[2].
			int place = stages.isEmpty() ? (quote.task ? 0 : 1) : stages.indexOf(quote.teamStage);
			questionnaire.ratingBarAnswers.setRating(ratings[place]);
			questionnaire.findViewById(R.id.buttonNextQuestion).performClick();
		}
		assertEquals(View.VISIBLE, questionnaire.linearLayoutQuestionaireResult.getVisibility());
	}

	@Test
	public void leadershipStyleFromEighteenRatingsAndBackToLeading() throws Exception {
		ManagementStylesActivity questionnaire = questionnaire("Leading", "Management styles");
		assertEquals(18, questionnaire.questions.size());
		assertEquals("Never", questionnaire.textViewRatingExplanation.getText().toString());
		// Task statements get 5 and all others 0; the asserted scores are 9.0 for tasks and 0.0
		// for people.
		answerAll(questionnaire, "", 5, 0);
		assertEquals("YOUR MANAGEMENT STYLE:\nauthoritarian management\n\nIMPACT: Overall negative\n\nCHANGE OR CONTINUE:\n"
				+ "Begin to engage with individuals as well as the team. Engage on both levels",
				questionnaire.questionaireTextResult.getText().toString());
		assertEquals("CONCERN FOR PEOPLE: 0.0\nCONCERN FOR TASKS: 9.0", questionnaire.questionaireTextResult2.getText().toString());
		questionnaire.findViewById(R.id.buttonReadMore).performClick();
		assertEquals(View.VISIBLE, questionnaire.linearLayoutQuestionaireResultReadMore.getVisibility());
		assertEquals(questionnaire.getString(R.string.leading_questionaire_readmore),
				questionnaire.textViewQuestionareResultReadMore.getText().toString());
		// Back closes the questionnaire and starts the Leading list again.
		back(questionnaire);
		assertTrue(questionnaire.isFinishing());
		assertEquals("Leading", next().getStringExtra("Option"));
	}

	@Test
	public void teamStageFromThirtyTwoRatingsAndBackToTeamwork() throws Exception {
		ManagementStylesActivity questionnaire = questionnaire("Teamwork", "Stages of teamwork questionnaire");
		assertEquals(32, questionnaire.questions.size());
		assertEquals("Almost Never", questionnaire.textViewRatingExplanation.getText().toString());
		// Ratings 2, 3, 4, 1 for forming, storming, norming and performing give sums of eight
		// times each rating, 16, 24, 32 and 8, so norming wins with the highest.
		answerAll(questionnaire, "fsnp", 2, 3, 4, 1);
		assertEquals("YOUR TEAM IS AT:\nNorming Stage.\n\nSCORE SUMMARY:\nForming: 16\nStorming: 24\nNorming: 32\nPerforming: 8",
				questionnaire.questionaireTextResult.getText().toString());
		up(questionnaire);
		assertTrue(questionnaire.isFinishing());
		assertEquals("Teamwork", next().getStringExtra("Option"));
	}

	@Test
	public void aTieNamesTheEarlierStage() throws Exception {
		ManagementStylesActivity questionnaire = questionnaire("Teamwork", "Stages of teamwork questionnaire");
		// Storming and norming both sum to 32 here; the earlier stage is the one named.
		answerAll(questionnaire, "fsnp", 1, 4, 4, 2);
		assertTrue(questionnaire.questionaireTextResult.getText().toString().startsWith("YOUR TEAM IS AT:\nStorming Stage."));
	}

	@Test
	public void styleBandsAreTriedInOrder() throws Exception {
		ManagementStylesActivity questionnaire = questionnaire("Leading", "Management styles");
		// Each pair is checked against its expected band; (5.0, 9.0) and (0.0, 9.0) both give
		// country club, so that band covers both values of the first argument when the second is
		// 9.0.
		assertEquals(QUESTIONAIRE_RESULT.MIDDLE_OF_THE_ROAD_MANAGEMENT, questionnaire.calculateQuestionaireResult(4.0f, 5.0f));
		assertEquals(QUESTIONAIRE_RESULT.IMPOVERISHED_MANAGEMENT, questionnaire.calculateQuestionaireResult(3.6f, 5.0f));
		assertEquals(QUESTIONAIRE_RESULT.COUNTRY_CLUB_MANAGEMENT, questionnaire.calculateQuestionaireResult(5.0f, 9.0f));
		assertEquals(QUESTIONAIRE_RESULT.COUNTRY_CLUB_MANAGEMENT, questionnaire.calculateQuestionaireResult(0.0f, 9.0f));
		assertEquals(QUESTIONAIRE_RESULT.TEAM_MANAGEMENT, questionnaire.calculateQuestionaireResult(5.2f, 5.8f));
		assertEquals(QUESTIONAIRE_RESULT.AUTHORITARIAN_MANAGEMENT, questionnaire.calculateQuestionaireResult(6.4f, 5.0f));
	}
}

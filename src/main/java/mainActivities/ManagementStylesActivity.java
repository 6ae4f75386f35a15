/*
 * Runs one of two self-assessment questionnaires, chosen by the "Questionaire" intent extra, and
 * then scores the answers and shows a result panel. onCreate binds the views and loads the
 * matching question list into questions. It also puts the same Quote objects into
 * questionsShuffeledArray, passes that array to GenericHelper.shuffleArray and shows its first
 * entry. nextQuestion, wired from the layout, stores each RatingBar value on the current Quote and
 * advances currentQuestionId; when the index reaches the list size, the chosen set is scored.
 * startQuestionaire and readMore switch panels, and goBack closes this screen and opens the list
 * screen with an Option extra matching the questionnaire.
 */
package mainActivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import bla.brctake1L.R;

import genericHelper.GenericHelper;

import java.util.ArrayList;
import java.util.List;

public class ManagementStylesActivity extends Activity {
	
	/**
	 * Questions in their authored order; after onCreate only its size is read, as the progress bar
	 * maximum and as the end-of-questionnaire bound in nextQuestion.
	 */
	List<Quote> questions = new ArrayList<Quote>();	
	TextView questionaireText;
	TextView questionaireTextResult;
	TextView questionaireTextResult2;
	TextView textViewQuestionareIntroduction;
	TextView textViewQuestionareResultReadMore;
	TextView textViewRatingExplanation;
	LinearLayout linearLayoutQuestionaire;
	LinearLayout linearLayoutQuestionaireResult;
	LinearLayout linearLayoutQuestionaireIntroduction;
	LinearLayout linearLayoutQuestionaireResultReadMore;
	Button nextQuestionButton;
	ProgressBar questionaireProgressBar;
	RatingBar ratingBarAnswers;
	ImageView imageView;
	/**
	 * Defaults to leading and only the "teamwork" extra changes it; the scoring branch and rating
	 * reset in nextQuestion and the Option extra in goBack all read it.
	 */
	QUESTIONNAIRES selectedQuestionaire = QUESTIONNAIRES.leading;
	/**
	 * Holds the same Quote instances as questions, indexed by currentQuestionId; answers are
	 * written onto its elements and both scoring methods read from it.
	 */
	Quote [] questionsShuffeledArray;
	/**
	 * Zero-based index of the question on screen, shown to the user as currentQuestionId + 1.
	 */
	int currentQuestionId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_management_styles);		
		// Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		try {
			questionaireText = (TextView) findViewById(R.id.textViewQuestionareQuestions);
			questionaireTextResult = (TextView) findViewById(R.id.textViewQuestionareResult);
			questionaireTextResult2 = (TextView) findViewById(R.id.textViewQuestionareResult2);
			textViewQuestionareIntroduction = (TextView) findViewById(R.id.textViewQuestionareIntroduction);
			textViewQuestionareResultReadMore = (TextView) findViewById(R.id.textViewQuestionareResultReadMore);
			textViewRatingExplanation = (TextView) findViewById(R.id.textViewRatingExplanation);
			nextQuestionButton = (Button) findViewById(R.id.buttonNextQuestion);
			questionaireProgressBar = (ProgressBar) findViewById(R.id.progressBarQuestionareProgress);
			ratingBarAnswers = (RatingBar) findViewById(R.id.ratingBarAnswear);
			linearLayoutQuestionaire = (LinearLayout) findViewById(R.id.questionaireLinearLayout);
			linearLayoutQuestionaireResult = (LinearLayout) findViewById(R.id.questionaireResultLinearLayout);
			linearLayoutQuestionaireIntroduction = (LinearLayout) findViewById(R.id.questionaireIntroductionLinearLayout);
			linearLayoutQuestionaireResultReadMore = (LinearLayout) findViewById(R.id.questionaireResultLinearLayoutReadMore);
			imageView = (ImageView) findViewById(R.id.imageViewQuestionaire);

			Intent incomingIntent = getIntent();
			if (incomingIntent != null) {
				// Expected values are "leading" and "teamwork"; if the intent has no extras,
				// getExtras returns null and the resulting exception is caught below.
				String questionaireIntent = incomingIntent.getExtras().getString("Questionaire");

				// Maps whole-star ratings 0 to 5 to a label; a value matching no branch leaves the
				// previous label in place.
				ratingBarAnswers.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {					
					
					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						if (rating == 0) {
							textViewRatingExplanation.setText("Never");
						}
						else if (rating == 1) {
							textViewRatingExplanation.setText("Almost Never");
						}
						else if (rating == 2) {
							textViewRatingExplanation.setText("Seldom");
						}
						else if (rating == 3) {
							textViewRatingExplanation.setText("Occasionally");
						}
						else if (rating == 4) {
							textViewRatingExplanation.setText("Frequently");
						}
						else if (rating == 5) {
							textViewRatingExplanation.setText("Almost Always");
						}
					}
				});

				// equals is called on the extra itself, so a missing "Questionaire" key throws
				// here and lands in the catch block.
				if (questionaireIntent.equals("leading")) {
					selectedQuestionaire = QUESTIONNAIRES.leading;
					addQuestionsForLeadingStyles();
				}
				else if (questionaireIntent.equals("teamwork")) {
					
					//teamwork answers start at a rating of 1, leadership answers at 0
					ratingBarAnswers.setRating(1);
					
					selectedQuestionaire = QUESTIONNAIRES.teamwork;
					addQuestionsForTeamWork();
					textViewQuestionareIntroduction.setText(R.string.teamwork_questionaire_introduction);
					// The teamwork branch hides the image and replaces the introduction, title and
					// read-more text; the leading branch keeps the layout's defaults.
					imageView.setVisibility(View.GONE);
					getActionBar().setTitle("Teamwork Stage Questionnaire");
					textViewQuestionareResultReadMore.setText(R.string.teamwork_questionaire_readmore);
				}
				
				// Progress counts answered questions, so it starts at zero out of
				// questions.size().
				questionaireProgressBar.setMax(questions.size());
				questionaireProgressBar.setProgress(currentQuestionId);
				
				// The shuffle is applied only to this array, so display order and scoring follow
				// the array while questions keeps its authored order.
				questionsShuffeledArray = questions.toArray(new Quote[questions.size()]);
				GenericHelper.shuffleArray(questionsShuffeledArray);
				// Numbering is one-based, for example index 0 is shown as "1. " followed by the
				// statement.
				questionaireText.setText(Integer.toString(currentQuestionId + 1) + ". " + questionsShuffeledArray[0].quotation);
			}
		}
		catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Adds 32 teamwork statements, eight for each stage letter 'f', 's', 'n' and 'p', which
	 * evaulateTeamWorkQuestionaireScore uses to pick a total to add to.
	 */
	private void addQuestionsForTeamWork() {
		try {
			questions.add(new Quote("We try to have set procedures or protocols to ensure that things are orderly and run smoothly (e.g. minimize interruptions, everyone gets the opportunity to have their	say)", 'f'));
			questions.add(new Quote("We are quick to get on with the task on hand and do not spend too much time in the planning stage.", 's'));
			questions.add(new Quote("Our team feels that we are all in it together and shares responsibilities for the team's success or failure.", 'p'));
			questions.add(new Quote("We have thorough procedures for agreeing on our objectives and planning the way we will perform our tasks.", 'n'));
			questions.add(new Quote("Team members are afraid or do not like to ask others for help.", 'f'));
			questions.add(new Quote("We take our team's goals and objectives literally, and assume a shared understanding.", 'n'));
			questions.add(new Quote("The team leader tries to keep order and contributes to the task at hand.", 's'));
			questions.add(new Quote("We do not have fixed procedures, we make them up as the task or project progresses.", 'p'));
			questions.add(new Quote("We generate lots of ideas, but we do not use many because we fail to listen to them and reject them without fully understanding them.", 's'));
			questions.add(new Quote("Team members do not fully trust the other team members and closely monitor others who are working on a specific task.", 'f'));
			questions.add(new Quote("The team leader ensures that we follow the procedures, do not argue, do not	interrupt, and keep to the point.", 'n'));
			questions.add(new Quote("We enjoy working together; we have a fun and productive time.", 'p'));
			questions.add(new Quote("We have accepted each other as members of the team.", 'n'));
			questions.add(new Quote("The team leader is democratic and collaborative.", 'p'));
			questions.add(new Quote("We are trying to define the goal and what tasks need to be accomplished.", 'f'));
			questions.add(new Quote("Many of the team members have their own ideas about the process and personal agendas are rampant.", 's'));
			questions.add(new Quote("We fully accept each other's strengths and weakness.", 'p'));
			questions.add(new Quote("We assign specific roles to team members (team leader, facilitator, time keeper, note taker, etc.).", 'f'));
			questions.add(new Quote("We try to achieve harmony by avoiding conflict.", 'n'));
			questions.add(new Quote("The tasks are very different from what we imagined and seem very difficult to accomplish.", 's'));
			questions.add(new Quote("There are many abstract discussions of the concepts and issues, which make some members impatient with these discussions.", 'f'));
			questions.add(new Quote("We are able to work through group problems.", 'p'));
			questions.add(new Quote("We argue a lot even though we agree on the real issues.", 's'));
			questions.add(new Quote("The team is often tempted to go above the original scope of the project.", 'n'));
			questions.add(new Quote("We express criticism of others constructively.", 'n'));
			questions.add(new Quote("There is a close attachment to the team. ", 'p'));
			questions.add(new Quote("It seems as if little is being accomplished with the project's goals.", 'f'));
			questions.add(new Quote("The goals we have established seem unrealistic.", 's'));
			questions.add(new Quote("Although we are not fully sure of the project's goals and issues, we are excited and proud to be on the team.", 'f'));
			questions.add(new Quote("We often share personal problems with each other.", 'n'));
			questions.add(new Quote("There is a lot of resisting of the tasks on hand and quality improvement approaches.", 's'));
			questions.add(new Quote("We get a lot of work done. ", 'p'));
		}
		catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Adds 18 leading statements, nine flagged true (task) and nine false (people). With ratings 0
	 * to 5, each total runs 0 to 45, and after the 0.2 scaling it runs 0 to 9.
	 */
	private void addQuestionsForLeadingStyles() {
		questions.add(new Quote("I encourage my team to participate when it comes to decision making time and I try to implement their ideas and suggestions.", false));
		questions.add(new Quote("Nothing is more important than accomplishing a goal or task.", true));
		questions.add(new Quote("I closely monitor the schedule to ensure a task or project will be completed on time.", true));
		questions.add(new Quote("I enjoy coaching people on new tasks and procedures.", false));
		questions.add(new Quote("The more challenging a task is the more I enjoy it.", true));
		questions.add(new Quote("I encourage my team members to be creative about their job.", false));
		questions.add(new Quote("When seeing a complex task through to completion, I ensure that every detail is accounted for.", true));
		questions.add(new Quote("I find it easy to carry out several complicated tasks at the same time.", true));
		questions.add(new Quote("I enjoy reading articles, books and journals about training, leadership and psychology; and then putting into action what I have read.", false));
		questions.add(new Quote("When correcting mistakes, I do not worry about jeopardising relationships.", false));
		questions.add(new Quote("I manage my time very efficiently.", true));
		questions.add(new Quote("I enjoy explaining the intricacies and details of a complex task or project to members of my team.", false));
		questions.add(new Quote("Breaking large projects into small manageable tasks comes second nature to me.", true));
		questions.add(new Quote("Nothing is more important than building a great team.", false));
		questions.add(new Quote("I enjoy analysing problems.", true));
		questions.add(new Quote("I respect other people's boundaries.", false));
		questions.add(new Quote("Coaching members of my team to improve their performance or behaviour is second nature to me.", false));
		questions.add(new Quote("I enjoy reading articles, books and trade journals about my profession and then implementing the new procedures I have learned.", true));
	}

	/**
	 * Layout click handler that hides the introduction panel and shows the question panel.
	 */
	public void startQuestionaire(View view) {
		linearLayoutQuestionaireIntroduction.setVisibility(View.GONE);
		linearLayoutQuestionaire.setVisibility(View.VISIBLE);
	}

	/**
	 * Layout click handler that reveals the extra explanation below the result.
	 */
	public void readMore(View view) {
		linearLayoutQuestionaireResultReadMore.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Layout click handler for the next button. It saves the current rating, moves the index on,
	 * and then either shows the next question or scores the whole set once the index reaches the
	 * end.
	 */
	public void nextQuestion(View view) {
		try {
			// The bound check stops a press after the last question from writing past the end of
			// the array.
			if (currentQuestionId <questions.size()) {
				questionsShuffeledArray[currentQuestionId].score = ratingBarAnswers.getRating();
			}
			currentQuestionId++;
			
			// Example with 32 questions: answering index 31 makes currentQuestionId 32, so the
			// else branch runs the scoring.
			if (currentQuestionId < questions.size()) {
				questionaireText.setText(Integer.toString(currentQuestionId + 1) + ". " + questionsShuffeledArray[currentQuestionId].quotation);
				questionaireProgressBar.setProgress(currentQuestionId);
			}
			else {
				if (selectedQuestionaire == QUESTIONNAIRES.leading) {
					evaulateLeadingQuestionaireScore();
					ratingBarAnswers.setRating(0);
				}
				else if (selectedQuestionaire == QUESTIONNAIRES.teamwork) {
					evaulateTeamWorkQuestionaireScore();
					ratingBarAnswers.setRating(1);
				}
			}

			// Resets the bar to the starting value of the questionnaire for the next answer: 0 for
			// leading and 1 for teamwork.
			if (selectedQuestionaire == QUESTIONNAIRES.leading) {
				ratingBarAnswers.setRating(0);
			} 
			else if (selectedQuestionaire == QUESTIONNAIRES.teamwork) {
				ratingBarAnswers.setRating(1);
			}
		}
		catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Splits the ratings into task and people totals by each Quote's task flag, scales both by
	 * 0.2, maps them to a style and fills in the result panel.
	 */
	private void evaulateLeadingQuestionaireScore() {
		float scoreOnPeople = 0;
		float scoreOnTasks = 0;
		for (int i=0; i< questionsShuffeledArray.length;i++) {
			if (questionsShuffeledArray[i].task) {
				scoreOnTasks = scoreOnTasks + questionsShuffeledArray[i].score;
			} 
			else {
				scoreOnPeople = scoreOnPeople + questionsShuffeledArray[i].score;
			}
		}

		// Example: nine task answers rated 4 sum to 36, and 36 times 0.2 gives a task score of
		// 7.2.
		scoreOnPeople = (float) (scoreOnPeople * 0.2);
		scoreOnTasks = (float) (scoreOnTasks * 0.2);
			
		linearLayoutQuestionaire.setVisibility(View.GONE);
		linearLayoutQuestionaireResult.setVisibility(View.VISIBLE);		

		// The argument order is tasks first and people second, matching the parameters of
		// calculateQuestionaireResult.
		QUESTIONAIRE_RESULT theScore = calculateQuestionaireResult(scoreOnTasks, scoreOnPeople);
		// Turns the enum name into display text, for example TEAM_MANAGEMENT becomes "team
		// management".
		String resultComment = theScore.toString().replace("_", " ").toLowerCase();
		String impact = "";
		String changeOrContinue = "";

		if (theScore == QUESTIONAIRE_RESULT.COUNTRY_CLUB_MANAGEMENT) {
			impact = "Short term positive";
			changeOrContinue = "Begin to address the need to focus on delivery and results";
		}
		else if (theScore == QUESTIONAIRE_RESULT.IMPOVERISHED_MANAGEMENT) {
			impact = "Overall negative";
			changeOrContinue = "Insufficient attention being given to both the team and the need for delivery. Reassess position";
		}
		else if (theScore == QUESTIONAIRE_RESULT.AUTHORITARIAN_MANAGEMENT) {
			impact = "Overall negative";
			changeOrContinue = "Begin to engage with individuals as well as the team. Engage on both levels";
		}
		else if (theScore == QUESTIONAIRE_RESULT.TEAM_MANAGEMENT) {
			impact = "Overall positive";
			changeOrContinue = "Highly effective and important to maintain the balance of both";
		}
		else if (theScore == QUESTIONAIRE_RESULT.MIDDLE_OF_THE_ROAD_MANAGEMENT) {
			impact = "Overall positive";
			changeOrContinue = "A good starting point and important to focus on improvement on both people and production dimensions";
		}

		questionaireTextResult.setText("YOUR MANAGEMENT STYLE:\n" + resultComment + "\n\nIMPACT: " + impact + "\n\nCHANGE OR CONTINUE:\n" + changeOrContinue);    
		questionaireTextResult2.setText("CONCERN FOR PEOPLE: " + scoreOnPeople + "\nCONCERN FOR TASKS: " + scoreOnTasks);
		// Here currentQuestionId already equals questions.size(), so one more than the maximum is
		// passed and ProgressBar clamps it to full.
		questionaireProgressBar.setProgress(currentQuestionId+1);
	}

	/**
	 * Adds each answer to one of four stage totals by its teamStage letter, picks the largest
	 * total and shows that stage name with all four totals.
	 */
	private void evaulateTeamWorkQuestionaireScore() {
		int scoreOnForming = 0;
		int scoreOnPerforming = 0;
		int scoreOnStorming = 0;
		int scoreOnNorming = 0;
		for (int i=0; i< questionsShuffeledArray.length;i++) {
			if (questionsShuffeledArray[i].teamStage == 'n') {
				// The int cast on each sum drops any fraction of the rating, for example a rating
				// of 3.5 adds 3.
				scoreOnNorming = (int) (scoreOnNorming + questionsShuffeledArray[i].score);
			}
			else if (questionsShuffeledArray[i].teamStage == 's') {
				scoreOnStorming = (int) (scoreOnStorming + questionsShuffeledArray[i].score);
			}
			else if (questionsShuffeledArray[i].teamStage == 'f') {
				scoreOnForming = (int) (scoreOnForming + questionsShuffeledArray[i].score);
			}
			else if (questionsShuffeledArray[i].teamStage == 'p') {
				scoreOnPerforming = (int) (scoreOnPerforming + questionsShuffeledArray[i].score);
			}
		}
		
		// The element order fixes the index mapping used below: 0 is Forming, 1 Storming, 2
		// Norming and 3 Performing.
		int [] scoreArray = {scoreOnForming, scoreOnStorming, scoreOnNorming, scoreOnPerforming};
		
		int highestIndex = 0;
		// Strict greater-than keeps the first of tied totals, so a Storming and Performing tie
		// reports Storming; if every total is 0 the index stays 0, Forming.
		int highestValue = 0; 
	    for (int i = 0; i < scoreArray.length; i++) { 
	      if (scoreArray[i] > highestValue) { 
	    	highestValue = scoreArray[i]; 
	        highestIndex = i; 
	      } 
	    }		
	    
	    String yourResult = "YOUR TEAM IS AT:\n";
	    if (highestIndex == 0) {
	    	yourResult = yourResult + ("Forming");
	    }
	    else if (highestIndex == 1) {
	    	yourResult = yourResult + ("Storming");
	    }
	    else if (highestIndex == 2) {
	    	yourResult = yourResult + ("Norming");
	    }
	    else if (highestIndex == 3) {
	    	yourResult = yourResult + ("Performing");
	    }
	    yourResult = yourResult + " Stage.\n";
			
		linearLayoutQuestionaire.setVisibility(View.GONE);
		linearLayoutQuestionaireResult.setVisibility(View.VISIBLE);		

		questionaireTextResult.setText(yourResult + 
				"\nSCORE SUMMARY:\n" +
				"Forming: " + scoreOnForming +
				"\nStorming: " + scoreOnStorming +
				"\nNorming: " + scoreOnNorming +
				"\nPerforming: " + scoreOnPerforming);

		
		// currentQuestionId equals questions.size() at this point, so the value exceeds the
		// maximum by one and the bar is clamped to full.
		questionaireProgressBar.setProgress(currentQuestionId + 1);
	}

	/**
	 * Tests the ranges in order and returns the first match. The middle band (tasks 3.7 to 6.3,
	 * people 4.3 to 5.7) comes first, so tasks 5.0 with people 5.0 is middle of the road, not
	 * impoverished. Tasks 4.0 with people 6.0 falls through to country club. Other combinations,
	 * such as either score above 10, reach the final else.
	 */
	public QUESTIONAIRE_RESULT calculateQuestionaireResult(float tasks, float people) {

		// Middle of the road management
		if (tasks >= 3.7F && tasks <=6.3 && people >= 4.3 && people <=5.7)  {
			return QUESTIONAIRE_RESULT.MIDDLE_OF_THE_ROAD_MANAGEMENT;
		}
		// Impoverished management
		else if (tasks <=5 && people <= 5) {
			return QUESTIONAIRE_RESULT.IMPOVERISHED_MANAGEMENT;
		}
		// Country club management
		else if (tasks <=5 && people <= 10 && tasks >= 0 && people > 5)  {
			return QUESTIONAIRE_RESULT.COUNTRY_CLUB_MANAGEMENT;
		}
		// Team management
		else if (tasks > 5 && people <= 10 && tasks <=10 && people > 5)  {
			return QUESTIONAIRE_RESULT.TEAM_MANAGEMENT;			
		}
		// Authoritarian management
		else if (tasks > 5 && people <= 5 && tasks <=10 && people >=0)  {
			return QUESTIONAIRE_RESULT.AUTHORITARIAN_MANAGEMENT;			
		}
		else {
			return QUESTIONAIRE_RESULT.MIDDLE_OF_THE_ROAD_MANAGEMENT;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.management_styles, menu);
		return true;
	}

	/**
	 * The settings item is consumed with no action, and the up arrow runs goBack before the
	 * default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			result = true;
		} 
		else if (id == android.R.id.home) {
			goBack();
			result = super.onOptionsItemSelected(item);
		}
		else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	//handle hardware back
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After goBack the key still goes on to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Finishes this screen and starts ListWithHeaders with Option set to "Leading" or "Teamwork"
	 * from selectedQuestionaire; any exception is shown in a long toast and logged.
	 */
	private void goBack() {	
		finish();
		try {
			// open the background activity 
			final Intent startIntent = new Intent(getApplicationContext(), ListWithHeaders.class);
			// FLAG_ACTIVITY_NO_HISTORY keeps the started list screen out of the back stack once
			// the user leaves it.
			startIntent.setFlags(startIntent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (selectedQuestionaire == QUESTIONNAIRES.leading) {
				startIntent.putExtra("Option", "Leading");
			}
			else {
				startIntent.putExtra("Option", "Teamwork");
			}
			startActivity(startIntent);
		}
		catch (Exception ee) {
			Toast.makeText(this, ee.toString(), Toast.LENGTH_LONG).show();			
			ee.printStackTrace();
		}
	}

	/**
	 * Styles returned by calculateQuestionaireResult; their names are lowercased to form the
	 * displayed style text.
	 */
	enum QUESTIONAIRE_RESULT {
		COUNTRY_CLUB_MANAGEMENT, IMPOVERISHED_MANAGEMENT, MIDDLE_OF_THE_ROAD_MANAGEMENT, TEAM_MANAGEMENT, AUTHORITARIAN_MANAGEMENT

	}

	/**
	 * Selects the question set; it is set in onCreate and read by scoring, the rating reset and
	 * goBack.
	 */
	enum QUESTIONNAIRES {
		teamwork, leading
	}

	/**
	 * One statement with its recorded answer. Leading questions set task and teamwork questions
	 * set teamStage, and the unused field keeps its default of false or the zero char.
	 */
	class Quote {
		String quotation;
		boolean task;
		/**
		 * Written by nextQuestion from the rating bar; it stays 0 for a question that was never
		 * answered.
		 */
		float score;
		char teamStage;
		
		
		//for leading
		public Quote (String quote, boolean tsk) {
			quotation = quote;
			task = tsk;
		}
		
		//for teamwork
		public Quote (String quote, char stage) {
			quotation = quote;
			teamStage = stage;
		}		
	}

	
}

/*
 * Holds the score repository it is given and defines no operations.
 */
package app.usecase

import com.talberen.game2048.domain.repository.ScoreRepository

class GetHighScoreUseCase(val scoreRepository: ScoreRepository)

/*
 * Holds the game repository it is given and defines no operations.
 */
package app.usecase

import com.talberen.game2048.domain.repository.GameRepository

class DeleteAllGamesUseCase(val gameRepository: GameRepository)
